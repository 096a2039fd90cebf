/*
 * Takes the resources' display metrics when constructed and formats them as a width*height string
 * and a dpi string.
 */
package sdk.base.hm.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @desc : 屏幕信息
 */
public class ScreenUtils {

    public final DisplayMetrics metrics;

    public ScreenUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * 分辨率，宽*高
     */
    public String getResolution() {
        // A 1080 by 2340 pixel display yields "1080*2340", width first.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 像素密度 dpi
     */
    public String getDensity() {
        // densityDpi is an int, so the result is a bare number such as "480".
        return String.valueOf(metrics.densityDpi);
    }
}
