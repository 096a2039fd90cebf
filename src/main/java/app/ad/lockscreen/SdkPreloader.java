package app.ad.lockscreen;

import android.util.Log;

/**
 * 广告预加载（广告服务为替身，无内容可预加载）
 */
public class SdkPreloader {

    public static void preload() {
        Log.i("SdkPreloader", "preload");
    }
}
