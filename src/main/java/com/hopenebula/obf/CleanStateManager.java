/*
 * Tracks which clean features ran recently and reads the clean settings, both stored through
 * PrivacyPreferences. State stores the time a feature finished under "clean_time_" plus its
 * request code and treats a time less than 30 minutes old as cleaned. The same window decides when
 * a random rubbish amount must be made again. get builds new State and Settings objects on each
 * call, holding only the application context.
 */
package com.hopenebula.obf;

import android.content.Context;

import app.ad.lockscreen.HomeFragment;
import app.ad.lockscreen.PrivacyPreferences;

/**
 * 各清理功能的完成状态（按功能请求码记录完成时间，30 分钟内算已清理）与清理设置
 */
public class CleanStateManager {

    /**
     * 30 minutes expressed in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    public static final long VALID_TIME = 30 * 60 * 1000L;
    public final State state;
    public final Settings settings;

    private CleanStateManager(Context context) {
        // The application context keeps these long-lived helpers from holding on to an Activity.
        state = new State(context.getApplicationContext());
        settings = new Settings(context.getApplicationContext());
    }

    public static CleanStateManager get(Context context) {
        return new CleanStateManager(context);
    }

    public State getState() {
        return state;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class State {

        /**
         * 一键极速（首页请求码之外的功能）
         */
        public static final int ACCELERATE = 2205;
        public final Context context;

        public State(Context context) {
            this.context = context;
        }

        public void markCleaned(int type) {
            // Each request code gets its own key, so marking one feature leaves the others
            // unchanged.
            PrivacyPreferences.putLong(context, "clean_time_" + type, System.currentTimeMillis());
        }

        public boolean isCleaned(int type) {
            return isRecent("clean_time_" + type);
        }

        private boolean isRecent(String key) {
            // A mark stored at time t and read at t + 29 minutes gives 1,740,000 < 1,800,000, so
            // true. A key that was never written reads as 0, which gives a huge difference and
            // false. If the clock is set back, the difference turns negative and still counts as
            // recent.
            return System.currentTimeMillis() - PrivacyPreferences.getLong(context, key, 0L) < VALID_TIME;
        }

        public boolean isMemoryCleaned() {
            return isCleaned(HomeFragment.REQUEST_MEMORY_CLEAN);
        }

        public boolean isRubbishCleaned() {
            return isCleaned(HomeFragment.REQUEST_RUBBISH_CLEAN);
        }

        public boolean isWxCleaned() {
            return isCleaned(HomeFragment.REQUEST_WX_CLEAN);
        }

        public boolean isShortVideoCleaned() {
            return isCleaned(HomeFragment.REQUEST_SHORT_VIDEO_CLEAN);
        }

        public boolean isCpuCooled() {
            return isCleaned(HomeFragment.REQUEST_CPU_COOL);
        }

        public boolean isBatterySaved() {
            return isCleaned(HomeFragment.REQUEST_BATTERY_SAVE);
        }

        public boolean isNetOptimized() {
            return isCleaned(HomeFragment.REQUEST_NET_OPTIMIZE);
        }

        public boolean isDeepCleaned() {
            return isCleaned(HomeFragment.REQUEST_DEEP_CLEAN);
        }

        public boolean isBigFileCleaned() {
            return isCleaned(HomeFragment.REQUEST_BIG_FILE_CLEAN);
        }

        public boolean isAccelerated() {
            // Uses the same key scheme as the other features, with ACCELERATE as the request code.
            return isCleaned(ACCELERATE);
        }

        /**
         * 随机垃圾量过期（或从未生成）时需要重新生成
         */
        public boolean shouldRefreshRubbishSize() {
            // True when the last refresh is 30 minutes old or older, or was never stored;
            // markRubbishSizeRefreshed starts a new window.
            return !isRecent("rubbish_size_time");
        }

        public void markRubbishSizeRefreshed() {
            PrivacyPreferences.putLong(context, "rubbish_size_time", System.currentTimeMillis());
        }
    }

    public static class Settings {

        public final Context context;

        public Settings(Context context) {
            this.context = context;
        }

        /**
         * 是否允许清理（默认允许）
         */
        public boolean isCleanEnabled() {
            // Reads as true until false is stored under "clean_enabled".
            return PrivacyPreferences.getBoolean(context, "clean_enabled", true);
        }
    }
}
