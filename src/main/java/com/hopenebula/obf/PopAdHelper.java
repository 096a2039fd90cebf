/*
 * Writes a debug log line that names the place id, under the tag PopAdHelper.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.util.Log;

/**
 * 插屏弹窗广告位的释放
 */
public class PopAdHelper {

    public static void destroy(Activity activity, String placeId) {
        Log.d("PopAdHelper", "destroy " + placeId);
    }
}
