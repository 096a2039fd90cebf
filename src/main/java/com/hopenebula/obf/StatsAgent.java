package com.hopenebula.obf;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计
 */
public class StatsAgent {

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
