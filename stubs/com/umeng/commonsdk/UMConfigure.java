package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK's setup (an analytics service, not rebuilt): it only logs.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.d("UMConfigure", "init channel " + channel);
        }
    }

    public static void setLogEnabled(boolean on) {
        logEnabled = on;
    }
}
