package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the UMeng analytics agent (an analytics service, not rebuilt): events go to the log.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    /**
     * Ignored in this stub; UMeng uses it to choose automatic or manual page tracking.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i("MobclickAgent", eventId + " " + params);
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}
