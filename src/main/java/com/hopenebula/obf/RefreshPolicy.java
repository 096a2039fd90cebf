/*
 * Rate limit whose last refresh time is stored in PrivacyPreferences.
 */
package com.hopenebula.obf;

import android.content.Context;

import app.ad.lockscreen.PrivacyPreferences;

/**
 * 首页核心菜单刷新频率：距上次刷新超过 10 分钟才刷新
 */
public class RefreshPolicy {

    public static final long INTERVAL = 10 * 60 * 1000L;

    /**
     * 到期时记下本次刷新时间并返回 true
     */
    public static boolean isRefreshDue(Context context) {
        long now = System.currentTimeMillis();
        // A missing time reads as 0, so the first call is always due; a check 9 minutes after the
        // last refresh returns false and leaves the stored time unchanged.
        if (now - PrivacyPreferences.getLong(context, "home_menu_refresh_time", 0L) < INTERVAL) {
            return false;
        }
        PrivacyPreferences.putLong(context, "home_menu_refresh_time", now);
        return true;
    }
}
