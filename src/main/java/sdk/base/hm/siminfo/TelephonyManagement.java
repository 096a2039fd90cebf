/*
 * Eagerly created singleton whose one method builds a fresh DualsimBase for the given context on
 * every call.
 */
package sdk.base.hm.siminfo;

import android.content.Context;

/**
 * @desc : 双卡信息入口
 */
public class TelephonyManagement {

    private static final TelephonyManagement INSTANCE = new TelephonyManagement();

    public static TelephonyManagement getInstance() {
        return INSTANCE;
    }

    public DualsimBase getDualSimChip(Context context) {
        return new DualsimBase(context);
    }
}
