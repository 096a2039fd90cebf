/*
 * Process-wide singleton whose init only logs the channel taken from the application.
 */
package app.ad.lockscreen;

import android.util.Log;

/**
 * 第三方 SDK 初始化入口
 */
public class SdkInitializer {

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(MainApplication app) {
        Log.i("SdkInitializer", "init channel " + app.getChannel());
    }
}
