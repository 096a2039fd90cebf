/*
 * Entry point for push setup. It only writes the app id and the debug flag to the info log.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.util.Log;

/**
 * 推送 SDK 初始化（推送服务不在本程序内，只记录）
 */
public class PushSdkInitializer {

    public static void init(Context context, String appId, boolean debug) {
        Log.i("PushSdkInitializer", "push init " + appId + " debug " + debug);
    }
}
