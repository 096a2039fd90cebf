package app.ad.lockscreen;

import com.mobi.sdk.join.i.IUnLockConfig;

/**
 * IUnLockConfig 的应用实现
 */
public class UnLockConfigImpl implements IUnLockConfig {
}
