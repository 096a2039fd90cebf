/*
 * Starts activities, then applies a fade-in and fade-out transition. The transition only takes
 * effect when the context is an Activity.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开页面并设置切换动画
 */
public class ActivityLauncher {

    public static void overrideTransition(Context context) {
        // overridePendingTransition must come after the start call, so both start methods call it
        // last.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, since there is no task to join.
        if (!(context instanceof Activity)) {
            // The flag is added to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        overrideTransition(context);
    }

    /**
     * 由 Activity 打开页面，结果回到该 Activity 的 onActivityResult
     */
    public static void startForResult(Context context, Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
        // The cast just above throws ClassCastException when the context is not an Activity.
        overrideTransition(context);
    }
}
