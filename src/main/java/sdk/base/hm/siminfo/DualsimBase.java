/*
 * Reads per-slot SIM identifiers from the telephony services: the IMEI comes straight from
 * TelephonyManager by slot, while the IMSI and operator code go through a TelephonyManager bound
 * to the slot's subscription by forSlot. Each getter wraps the lookup in a try block, so
 * exceptions raised there, such as a refused permission, become an empty result just as a null
 * value does.
 */
package sdk.base.hm.siminfo;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * @desc : 按卡槽读取 IMEI、IMSI 与运营商编号，读不到时返回 ""
 */
public class DualsimBase {

    public final Context context;

    public DualsimBase(Context context) {
        this.context = context;
    }

    public String getImei(int slot) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // API 26 and above use getImei(slot); older versions fall back to getDeviceId(slot).
            String imei = Build.VERSION.SDK_INT >= 26 ? manager.getImei(slot) : manager.getDeviceId(slot);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public String getImsi(int slot) {
        try {
            TelephonyManager manager = forSlot(slot);
            // A null manager from forSlot means no active subscription in that slot, which also
            // yields an empty result.
            String imsi = manager == null ? null : manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public String getOperator(int slot) {
        try {
            TelephonyManager manager = forSlot(slot);
            // getSimOperator gives the operator code of the SIM the manager is bound to, so slot 1
            // reports its own SIM's code.
            String operator = manager == null ? null : manager.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 卡槽 0 为默认卡，其余卡槽按订阅信息取，无此卡时返回 null
     */
    private TelephonyManager forSlot(int slot) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (slot == 0) {
            return manager;
        }
        SubscriptionManager subscriptions = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // An empty slot gives a null SubscriptionInfo and so a null manager; otherwise a manager
        // is bound to that subscription's ID.
        SubscriptionInfo info = subscriptions.getActiveSubscriptionInfoForSimSlotIndex(slot);
        return info == null ? null : manager.createForSubscriptionId(info.getSubscriptionId());
    }
}
