/*
 * Reads and writes the notification switch through PrivacyPreferences under one key, using the
 * application context so the passed context is not retained.
 */
package com.hopenebula.obf;

import android.content.Context;

import app.ad.lockscreen.PrivacyPreferences;

/**
 * 设置 presenter：通知栏开关存于应用设置
 */
public class SettingsPresenter extends BasePresenter {

    public static final String KEY_NOTIFICATION = "notification_enabled";

    public final Context context;

    public SettingsPresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNotificationEnabled() {
        // Defaults to true when the key has never been written, so notifications are on until the
        // user turns them off.
        return PrivacyPreferences.getBoolean(context, KEY_NOTIFICATION, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        PrivacyPreferences.put(context, KEY_NOTIFICATION, enabled);
    }
}
