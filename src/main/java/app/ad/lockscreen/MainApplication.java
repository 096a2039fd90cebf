/*
 * Application class that fills in a base application's startup hooks. initNewProcessSDK sets up
 * analytics. initOtherSDK builds the main handler, router thread, lifecycle callbacks, Room
 * database, app log, action receiver and several SDKs in a fixed order. Configuration getters
 * return a new object on each call. Shared state is the activity and init counters, a privacy flag
 * and the database; static helpers read or adjust these on a given instance, and isInBackground
 * treats an activity count of zero as background.
 */
package app.ad.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.bx.adsdk.AdSdk;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.mobi.sdk.join.BaseApplication;
import com.mobi.sdk.join.i.IAdContentSDKConfig;
import com.mobi.sdk.join.i.IAdSDKConfig;
import com.mobi.sdk.join.i.IBatteryConfig;
import com.mobi.sdk.join.i.IInitConfig;
import com.mobi.sdk.join.i.ILockConfig;
import com.mobi.sdk.join.i.ILogConfig;
import com.mobi.sdk.join.i.IPushNewsConfig;
import com.mobi.sdk.join.i.IUnLockConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class MainApplication extends BaseApplication {

    public static final String TAG = MainApplication.class.getSimpleName();
    /**
     * Read by isInBackground; a value of zero means background.
     */
    public int activityCount = 0;
    public int initCount = 0;
    public boolean privacyAgreed = false;
    public boolean logInitialized = false;
    public boolean adsInitialized = false;
    public ArrayList<AppInfo> appList;
    public Handler mainHandler;

    public int retryCount;
    public AppDatabase database; // Room数据库
    public BaseActionReceiver actionReceiver;

    public static boolean isPrivacyAgreed(MainApplication app) {
        return app.privacyAgreed;
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public static boolean setPrivacyAgreed(MainApplication app, boolean privacyAgreed) {
        return app.privacyAgreed = privacyAgreed;
    }

    public static int getActivityCount(MainApplication app) {
        return app.activityCount;
    }

    public static int getInitCount(MainApplication app) {
        return app.initCount;
    }

    public static int incrementInitCount(MainApplication app) {
        // Post-increment returns the old value. For example, with initCount at 2 this returns 2
        // and leaves 3.
        return app.initCount++;
    }

    public static int decrementInitCount(MainApplication app) {
        // Post-decrement returns the old value. For example, with initCount at 2 this returns 2
        // and leaves 1.
        return app.initCount--;
    }

    public static int incrementActivityCount(MainApplication app) {
        // Returns the count before the increment. For example, with activityCount at 0 this
        // returns 0 and the field becomes 1.
        return app.activityCount++;
    }

    public static int decrementActivityCount(MainApplication app) {
        // Returns the count before the decrement. For example, with activityCount at 1 this
        // returns 1 and the field becomes 0.
        return app.activityCount--;
    }

    public static String getTag() {
        return TAG;
    }

    private void initRouter() {
        // ArouterInitTask runs on this dedicated thread's looper, so the work stays off the main
        // thread.
        HandlerThread mThread = new HandlerThread("arouter");
        mThread.start();
        new Handler(mThread.getLooper()).post(new ArouterInitTask(this));
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
    }

    private void initDatabase() {
        // allowMainThreadQueries lets queries run on the UI thread. fallbackToDestructiveMigration
        // drops and recreates tables when the schema version changes without a migration, which
        // erases stored rows.
        database = Room.databaseBuilder(getApplicationContext(),
                        AppDatabase.class,
                        "cleanAgain_room_dev.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public static boolean checkSpecialActivity(MainApplication app, Activity activity) {
        return app.isSpecialActivity(activity);
    }

    private boolean isSpecialActivity(Activity activity) {
        // Uses instanceof, so subclasses of any of the four classes also count.
        return activity instanceof WhitelistActivityA ||
                activity instanceof WhitelistActivityB||
                activity instanceof WhitelistActivityC ||
                activity instanceof WhitelistActivityD;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    private void initMainHandler() {
        mainHandler = new MainThreadHandler(this, Looper.getMainLooper());
    }

    private void registerActionReceiver() {
        // Clears any earlier receiver first, so repeated calls leave exactly one registered.
        if (actionReceiver != null) {
            unregisterActionReceiver();
            actionReceiver = null;
        }
        actionReceiver = new BaseActionReceiver();
        IntentFilter filter = new IntentFilter();
        // Custom action strings. A sender must use exactly these strings for the receiver to get
        // the broadcast.
        filter.addAction("BASE_SERVICE_RUNNING");
        filter.addAction("BASE_USER_PRESENT");
        filter.addAction("BASE_DEV_SCREEN_ON");
        filter.addAction("BASE_DEV_PACKAGE_REMOVE");
        filter.addAction("BASE_DEV_PACKAGE_ADDED");
        filter.addAction("BASE_DEV_PACKAGE_REPLACED");
        filter.addAction("ACTION_CLOSE_LOCK_ACTIVITY");
        filter.addAction("BASE_SERVICE_RESURGENCE");
        filter.addAction("ACTION_CLOSE_UNLOCK_AD");
        registerReceiver(actionReceiver, filter);
    }

    private void unregisterActionReceiver() {
        BaseActionReceiver receiver = this.actionReceiver;
        // The null check makes repeat calls do nothing once the receiver has been removed.
        if (receiver != null) {
            unregisterReceiver(receiver);
            this.actionReceiver = null;
        }
    }

    @Override
    public void initNewProcessSDK() {
        initUmeng();
    }

    @Override
    public void initNewProcessSDKWhenAgreePrivacy() {}

    @Override
    public void initOtherSDK() {
        // The main handler is created first in this sequence.
        initMainHandler();
        PushSdkInitializer.init(BaseApplication.getInstance(), "YOUR_APP_ID", false);
        initRouter();
        registerActivityCallbacks();
        StatisticsManager.getInstance().init(BaseApplication.getInstance());

        // getDatabase returns null until this line has run.
        initDatabase();
        SdkInitializer.getInstance().init(this);

        initAppLog();
        // Registered after initAppLog; any earlier receiver is replaced.
        registerActionReceiver();

        SdkPreloader.preload();
        BatteryMonitor.start(this);
        NotificationMonitor.start(this);
        AppLifecycleManager.getInstance(this).start();
        AdSdk.setDebug(false);
        AdSdk.init(this, "YOUR_AD_APP_KEY", "YOUR_AD_APP_SECRET");
    }

    @Override
    public void initOtherSDKWhenAgreePrivacy() {}

    /**
     * 是否为老用户同意协议
     *
     * @return true：已同意 false：未同意
     */
    @NonNull
    @Override
    public boolean oldUserAgreePrivacy() {
        // Reads the stored "isAgree" preference for this context.
        return PrivacyPreferences.getBoolean(this, "isAgree");
    }

    /**
     * 启动模式
     *
     * @return 华为渠道且包名匹配时返回 1，否则返回 0
     */
    @NonNull
    @Override
    public int bootMode() {
        // Returns 1 only when both the channel and the package name match in isHuaweiChannel, and
        // 0 otherwise.
        return isHuaweiChannel() ? 1 : 0;
    }

    /**
     * 日志配置
     */
    @NonNull
    @Override
    public ILogConfig getLogConfig() {
        return new LogConfigImpl();
    }

    /**
     * sdk 初始化 配置
     */
    @NonNull
    @Override
    public IInitConfig getInitConfig() {
        return new InitConfigImpl();
    }

    /**
     * 锁屏配置
     */
    @NonNull
    @Override
    public ILockConfig getLockConfig() {
        return new LockConfigImpl();
    }

    /**
     * 解锁屏配置
     */
    @NonNull
    @Override
    public IUnLockConfig getUnLockConfig() {
        return new UnLockConfigImpl();
    }

    /**
     * 广告 配置
     */
    @NonNull
    @Override
    public IAdSDKConfig getAdConfig() {
        return new AdSdkConfigImpl();
    }

    /**
     * 推送资讯配置
     */
    @NonNull
    @Override
    public IPushNewsConfig getPushNewsConfig() {
        return new PushNewsConfigImpl();
    }

    /**
     * 内容 SDK 配置
     */
    @NonNull
    @Override
    public IAdContentSDKConfig getContentConfig() {
        return new ContentConfigImpl();
    }

    /**
     * 电量管理 配置
     */
    @NonNull
    @Override
    public IBatteryConfig getBatteryConfig() {
        return new BatteryConfigImpl();
    }

    public String getChannel() {
        String c = ChannelUtils.getChannel(BaseApplication.getInstance());
        // TextUtils.isEmpty is true for both null and "", so either falls back to "default".
        return !TextUtils.isEmpty(c) ? c : "default";
    }

    public void initAppLog() {
        // Below API 23 permissions are granted at install, so this counts as granted. From API 23
        // on, the runtime grant is checked.
        boolean hasReadPhonePermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        // logInitialized makes the init happen at most once. If the permission is missing, nothing
        // changes and a later call can try again.
        if (hasReadPhonePermission && !logInitialized) {
            try {
                InitConfig config = new InitConfig("", getChannel());
                config.setUriConfig(0);
                config.setEnablePlay(true);
                AppLog.setEnableLog(false);
                AppLog.init(this, config);
                logInitialized = true;
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    public void initUmeng() {
        // Called from initNewProcessSDK. The channel comes from getChannel, so a missing channel
        // is reported as "default".
        UMConfigure.init(BaseApplication.getInstance(), "YOUR_UMENG_APP_KEY", getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public boolean isInBackground() {
        // Zero means background. A count pushed below zero by unmatched decrements would read as
        // foreground.
        return activityCount == 0;
    }

    public boolean isHuaweiChannel() {
        return "huawei".equals(getChannel()) && "com.yijin.tools.clean".equals(getPackageName());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops the lifecycle manager that initOtherSDK started.
        AppLifecycleManager.getInstance(this).stop();
    }
}
