/*
 * Broadcast receiver that only logs the action of each intent it gets and does nothing else.
 */
package app.ad.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 接收 SDK 转发的应用内广播（屏幕、安装卸载、服务状态等）
 */
public class BaseActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("BaseActionReceiver", "action " + intent.getAction());
    }
}
