/*
 * Saves an on/off flag for each numbered feature in PrivacyPreferences; for example, index 3
 * writes the key feature_switch_3.
 */
package com.hopenebula.obf;

import android.content.Context;

import app.ad.lockscreen.PrivacyPreferences;

/**
 * 功能开关，按序号保存
 */
public class FeatureSwitch {

    public final Context context;

    /**
     * Keeps only the application context, so a switch made from an activity does not hold on to
     * that activity.
     */
    private FeatureSwitch(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FeatureSwitch get(Context context) {
        return new FeatureSwitch(context);
    }

    public void update(boolean enabled, int index) {
        PrivacyPreferences.putBoolean(context, "feature_switch_" + index, enabled);
    }

}
