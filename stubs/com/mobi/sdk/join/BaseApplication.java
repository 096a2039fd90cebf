package com.mobi.sdk.join;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.mobi.sdk.join.i.IAdContentSDKConfig;
import com.mobi.sdk.join.i.IAdSDKConfig;
import com.mobi.sdk.join.i.IBatteryConfig;
import com.mobi.sdk.join.i.IInitConfig;
import com.mobi.sdk.join.i.ILockConfig;
import com.mobi.sdk.join.i.ILogConfig;
import com.mobi.sdk.join.i.IPushNewsConfig;
import com.mobi.sdk.join.i.IUnLockConfig;

import sdk.base.hm.open.BaseReceiver;
import sdk.base.hm.open.BaseSDK;
import sdk.base.hm.open.BaseSDKParams;

/**
 * Stand-in for the maker's join SDK application (com.mobi.sdk.join), which can't be had here. It
 * does what the app relies on: starts the base SDK with the app's init config, registers the
 * base SDK's system receiver, and calls the app's init hooks: initNewProcessSDK and initOtherSDK
 * at once, the ...WhenAgreePrivacy pair once privacy is agreed (at once when bootMode() is 0 or
 * oldUserAgreePrivacy() is true, else from the splash screen's agreement).
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;
    private boolean privacyInitDone;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        IInitConfig initConfig = getInitConfig();
        BaseSDK.init(this);
        BaseSDK.initInHopeSDK(this, new BaseSDKParams.Builder().setAppId(initConfig.getAppId())
                .setAppKey(initConfig.getAppKey()).setChannel(initConfig.getChannel()).build());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(new BaseReceiver(), filter);
        initNewProcessSDK();
        initOtherSDK();
        if (bootMode() == 0 || oldUserAgreePrivacy()) {
            agreePrivacy();
        }
    }

    /**
     * Runs the privacy-gated hooks once.
     */
    public void agreePrivacy() {
        if (privacyInitDone) {
            return;
        }
        privacyInitDone = true;
        initNewProcessSDKWhenAgreePrivacy();
        initOtherSDKWhenAgreePrivacy();
    }

    public abstract void initNewProcessSDK();

    public abstract void initNewProcessSDKWhenAgreePrivacy();

    public abstract void initOtherSDK();

    public abstract void initOtherSDKWhenAgreePrivacy();

    public abstract boolean oldUserAgreePrivacy();

    public abstract int bootMode();

    public abstract ILogConfig getLogConfig();

    public abstract IInitConfig getInitConfig();

    public abstract ILockConfig getLockConfig();

    public abstract IUnLockConfig getUnLockConfig();

    public abstract IAdSDKConfig getAdConfig();

    public abstract IPushNewsConfig getPushNewsConfig();

    public abstract IAdContentSDKConfig getContentConfig();

    public abstract IBatteryConfig getBatteryConfig();
}
