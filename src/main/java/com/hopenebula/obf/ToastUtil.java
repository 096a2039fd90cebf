/*
 * Shows a short toast through the application-wide context, so callers need no Activity. It must
 * still be called from a thread with a Looper.
 */
package com.hopenebula.obf;

import android.widget.Toast;

import com.mobi.sdk.join.BaseApplication;

/**
 * Toast 提示
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
