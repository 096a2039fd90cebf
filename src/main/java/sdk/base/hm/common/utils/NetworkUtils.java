/*
 * Classifies the active connection, first by ConnectivityManager transport type and then, for
 * mobile links only, by TelephonyManager radio subtype.
 */
package sdk.base.hm.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * @desc : 网络状态
 */
public class NetworkUtils {

    /**
     * 当前网络状态：NONE、WIFI、2G、3G、4G、5G 或 UNKNOWN
     */
    public static String getNetworkStateStr(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no active network, so the method answers
        // NONE instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected transport other than Wi‑Fi and mobile is reported as UNKNOWN before the
        // subtype is looked at.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "UNKNOWN";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Every subtype not listed above, including unknown or newer ones, falls to 3G, so a
            // radio type added later would be labelled 3G.
            default:
                return "3G";
        }
    }
}
