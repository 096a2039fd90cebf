/*
 * Reads the active network from ConnectivityManager and reduces it to a type code, with -1 when no
 * network is connected; isConnected only compares that code with -1.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 当前连接的网络类型（ConnectivityManager.TYPE_*），无网络时为 -1
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != -1;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
