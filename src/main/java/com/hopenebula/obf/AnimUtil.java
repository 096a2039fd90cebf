/*
 * Swaps the next activity transition for the platform fade-in/fade-out. A context that is not an
 * Activity is silently ignored.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.content.Context;

/**
 * 页面切换动画
 */
public class AnimUtil {

    /**
     * 打开新页面的进入动画
     */
    public static void playEnterAnim(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
