package app.ad.lockscreen;

import com.mobi.sdk.join.i.IAdContentSDKConfig;

/**
 * IAdContentSDKConfig 的应用实现
 */
public class ContentConfigImpl implements IAdContentSDKConfig {
}
