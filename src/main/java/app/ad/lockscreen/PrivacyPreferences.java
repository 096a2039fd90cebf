/*
 * Reads and writes app settings in one private SharedPreferences file, which is looked up by name
 * on every call. The many overloads are thin aliases over the SharedPreferences getters and the
 * put methods. Writes use apply, so they return before reaching disk, but later reads in the same
 * process already see the new value. The two feature switches at the end both come from one cloud
 * flag.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（SharedPreferences）
 */
public class PrivacyPreferences {

    /**
     * Changing this name starts from an empty file, and every stored value reads as its default.
     */
    public static final String NAME = "clean_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException if the key was stored with a different type
        // by another put overload.
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Same result as the two-argument getBoolean: an absent key gives false.
     */
    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    /**
     * Forwards to put, so putBoolean and put with a boolean write the same entry.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }

    /**
     * 广告与活动入口开启，除非云控关闭了全部（CLOUD_DISABLE_ALL_KEY）
     */
    public static boolean isAdEnabled(Context context) {
        // The flag defaults to false, so ads stay on until the key is stored as true.
        return !getBoolean(context, "CLOUD_DISABLE_ALL_KEY", false);
    }

    /**
     * 首页悬浮红包按钮开启，与广告开关相同
     */
    public static boolean isFloatEnabled(Context context) {
        return isAdEnabled(context);
    }
}
