/*
 * Computes screen width in dp by dividing pixel width by display density.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * 屏幕宽度（dp）
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The result is truncated, not rounded. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
