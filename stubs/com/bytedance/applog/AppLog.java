package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLog analytics SDK (an analytics service, not rebuilt): it only logs.
 */
public class AppLog {

    private static boolean enableLog;

    public static void setEnableLog(boolean on) {
        enableLog = on;
    }

    public static void init(Context context, InitConfig config) {
        if (enableLog) {
            Log.d("AppLog", "init channel " + config.channel);
        }
    }
}
