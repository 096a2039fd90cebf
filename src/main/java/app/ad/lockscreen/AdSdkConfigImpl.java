package app.ad.lockscreen;

import com.mobi.sdk.join.i.IAdSDKConfig;

/**
 * IAdSDKConfig 的应用实现
 */
public class AdSdkConfigImpl implements IAdSDKConfig {
}
