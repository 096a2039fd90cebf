/*
 * Sends analytics events through MobclickAgent, using the numeric id as the event name; an event
 * without parameters passes null params to the same call.
 */
package com.hopenebula.obf;

import android.content.Context;

import com.mobi.sdk.join.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 埋点上报（友盟统计）
 */
public class EventReporter {

    public static void logEvent(Context context, int eventId) {
        logEventWithParams(context, eventId, null);
    }

    public static void logEventWithParams(Context context, int eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, String.valueOf(eventId), params);
    }

    /**
     * 清理功能注册事件
     */
    public static void reportCleanRegister() {
        // Uses the application instance as context, so this can be called without an activity.
        logEvent(BaseApplication.getInstance(), 100001);
    }
}
