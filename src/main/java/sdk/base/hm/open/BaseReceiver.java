/*
 * Turns system broadcasts about screen, unlock, battery, power and connectivity into broadcasts
 * with this SDK's own action names, delivered only inside the app's package. Battery and power
 * events carry the battery level as a string extra "level", taken from BatteryManager.EXTRA_LEVEL
 * with 0 when absent. On a connectivity change the current network state string is first written
 * to the init preferences under NETWORK_STATE, and only then is the change broadcast sent. Null
 * intents, empty actions and any action not listed are ignored without sending anything.
 */
package sdk.base.hm.open;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;

import sdk.base.hm.common.utils.NetworkUtils;
import sdk.base.hm.internal.OpenApi;
import sdk.log.hm.open.LogSDK;

public class BaseReceiver extends BroadcastReceiver {

    public static final String BUNDLE_DATA = "BASE_DATA";
    /**
     * 服务正在运行
     */
    public static final String ACTION_SERVICE_RUNNING = "BASE_SERVICE_RUNNING";

    /**
     * 服务复活
     */
    public static final String ACTION_SERVICE_RESURGENCE = "BASE_SERVICE_RESURGENCE";

    /**
     * oppo 被黑名单
     */
    public static final String ACTION_SERVICE_OPPO_BE_BLACKED = "BASE_SERVICE_OPPO_BE_BLACKED";


    /**
     * These three constants hold the same string, so a receiver registered for any one of them
     * also gets the other two kinds of event, and the extra does not say which one it was.
     */
    public static final String ACTION_DEV_POWER_CONNECTED = "BASE_DEV_BATTERY_CHANGED";
    public static final String ACTION_DEV_POWER_DISCONNECTED = "BASE_DEV_BATTERY_CHANGED";
    public static final String ACTION_DEV_BATTERY_CHANGED = "BASE_DEV_BATTERY_CHANGED";
    public static final String ACTION_DEV_BATTERY_LOW = "BASE_DEV_BATTERY_LOW";
    public static final String ACTION_DEV_BATTERY_OKAY = "BASE_DEV_BATTERY_OKAY";
    public static final String ACTION_DEV_USER_PRESENT = "BASE_USER_PRESENT";
    public static final String ACTION_DEV_NETWORK_CHANGE = "BASE_DEV_NETWORK_CHANGE";
    public static final String ACTION_DEV_SCREEN_ON = "BASE_DEV_SCREEN_ON";
    public static final String ACTION_DEV_SCREEN_OFF = "BASE_DEV_SCREEN_OFF";
    public static final String ACTION_DEV_PACKAGE_ADDED = "BASE_DEV_PACKAGE_ADDED";
    public static final String ACTION_DEV_PACKAGE_REPLACED = "BASE_DEV_PACKAGE_REPLACED";
    public static final String ACTION_DEV_PACKAGE_REMOVE = "BASE_DEV_PACKAGE_REMOVE";


    @Override
    public void onReceive(Context context, Intent intent) {
        // The system may deliver a null intent; returning here keeps getAction from being called
        // on it.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // An empty or null action cannot match any case, and the switch on a null String would
        // throw, so it stops here.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        LogSDK.i("System Receive Action = " + action);

        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                sendBroadcast(context, ACTION_DEV_SCREEN_ON);
                break;
            case Intent.ACTION_SCREEN_OFF:
                sendBroadcast(context, ACTION_DEV_SCREEN_OFF);
                break;
            case Intent.ACTION_USER_PRESENT:
                sendBroadcast(context, ACTION_DEV_USER_PRESENT);
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                // The level is read as an int with a default of 0 but forwarded as a String, so
                // listeners must read it with getStringExtra("level").
                sendBroadcast(context, ACTION_DEV_BATTERY_CHANGED, "level", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)));
                break;
            case Intent.ACTION_BATTERY_LOW:
                sendBroadcast(context, ACTION_DEV_BATTERY_LOW, "level", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)));
                break;
            case Intent.ACTION_BATTERY_OKAY:
                sendBroadcast(context, ACTION_DEV_BATTERY_OKAY, "level", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)));
                break;
            // Both power events use literal action strings and are sent under the battery-changed
            // action, each with a "level" extra read the same way as above.
            case "android.intent.action.ACTION_POWER_CONNECTED":
                sendBroadcast(context, ACTION_DEV_BATTERY_CHANGED, "level", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)));
                break;
            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                sendBroadcast(context, ACTION_DEV_BATTERY_CHANGED, "level", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)));
                break;
            case "android.net.conn.CONNECTIVITY_CHANGE":
                String networkStateStr = NetworkUtils.getNetworkStateStr(context);
                // The preference is written before the broadcast is sent, so the stored state is
                // already updated when the broadcast goes out.
                OpenApi.getInstance().getInitPreferences().put("NETWORK_STATE", networkStateStr);
                sendBroadcast(context, ACTION_DEV_NETWORK_CHANGE);
                break;
            default:
                break;
        }
    }

    /**
     * setPackage limits delivery to components of the sending app's own package, so other apps
     * never receive these actions.
     */
    public static void sendBroadcast(Context context, String action) {
        LogSDK.i("System Send Action = " + action);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Attaches one String extra; every call in this class passes "level" as the key.
     */
    public static void sendBroadcast(Context context, String action, String key, String value) {
        LogSDK.i("System Send Action = " + action);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(key, value);
        context.sendBroadcast(intent);
    }

}
