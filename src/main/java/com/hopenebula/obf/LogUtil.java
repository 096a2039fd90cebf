/*
 * Thin wrappers over android.util.Log: d and debug both log at debug level, info logs at info
 * level, and e logs at error level.
 */
package com.hopenebula.obf;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
