/*
 * Keeps the latest battery level in a static field, updated by each ACTION_BATTERY_CHANGED
 * broadcast once start has registered a receiver.
 */
package app.ad.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 电量监听，记录当前电量
 */
public class BatteryMonitor extends BroadcastReceiver {

    /**
     * Stays -1 until the first broadcast arrives. The value is the raw EXTRA_LEVEL, not divided by
     * EXTRA_SCALE.
     */
    public static int level = -1;

    public static void start(Context context) {
        context.registerReceiver(new BatteryMonitor(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }
}
