package app.ad.lockscreen;

import com.mobi.sdk.join.i.IBatteryConfig;

/**
 * IBatteryConfig 的应用实现
 */
public class BatteryConfigImpl implements IBatteryConfig {
}
