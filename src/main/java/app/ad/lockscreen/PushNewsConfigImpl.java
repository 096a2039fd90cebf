package app.ad.lockscreen;

import com.mobi.sdk.join.i.IPushNewsConfig;

/**
 * IPushNewsConfig 的应用实现
 */
public class PushNewsConfigImpl implements IPushNewsConfig {
}
