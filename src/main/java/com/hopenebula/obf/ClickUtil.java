/*
 * Debounces clicks with one process-wide timestamp that all callers share.
 */
package com.hopenebula.obf;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickUtil {

    public static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不足 500ms 时返回 true
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is monotonic, so a change to the wall clock cannot break the interval
        // check.
        long now = SystemClock.elapsedRealtime();
        // The very first call is never fast because lastClickTime is still 0. Taps at 0 ms, 300 ms
        // and 600 ms give false, true, true, because the stored time moves even on a rejected tap,
        // so tapping at a steady rhythm keeps every tap after the first blocked.
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
