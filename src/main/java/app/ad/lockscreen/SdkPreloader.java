/*
 * Ad preload hook that only logs, plus a helper that runs a task on the main thread after a delay.
 */
package app.ad.lockscreen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 广告预加载（广告服务为替身，无内容可预加载）
 */
public class SdkPreloader {

    public static void preload() {
        Log.i("SdkPreloader", "preload");
    }

    /**
     * 在主线程延时执行
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        // Each call makes a new Handler on the shared main looper. The handler is not kept, so the
        // posted task cannot be removed later.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
