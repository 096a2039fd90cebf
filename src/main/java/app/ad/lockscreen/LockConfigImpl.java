package app.ad.lockscreen;

import com.mobi.sdk.join.i.ILockConfig;

/**
 * ILockConfig 的应用实现
 */
public class LockConfigImpl implements ILockConfig {
}
