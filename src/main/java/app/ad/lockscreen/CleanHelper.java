/*
 * Static state for the home screen. init stores the application context and reads memory usage,
 * refreshConfig converts the two cloud intervals to milliseconds, and the getters pass these
 * values and the scanned clean size to callers. It also gates the interstitial through AdLoader,
 * reports finished features and shows the settings dialog. init must run first, because
 * refreshConfig and onFeatureFinished use the stored context.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.CleanEvent;
import com.hopenebula.obf.EventReporter;
import com.hopenebula.obf.RubbishScanManager;
import com.mobi.sdk.join.BaseApplication;
import com.yijin.tools.clean.R;

import java.util.HashMap;

/**
 * 首页清理辅助：内存占用、深度清理量、首页广告位与间隔（云控 homepage_*_interval，秒）、权限引导
 */
public class CleanHelper {

    public static final String HOME_AD_ID = "233001";
    public static final String INTERSTITIAL_AD_ID = "235001";

    public static Context context;
    public static int memoryUsage;
    /**
     * In milliseconds; the defaults equal the 300 and 10 second fallbacks passed in refreshConfig.
     */
    public static long homeAdInterval = 300 * 1000L;
    public static long firstAdDelay = 10 * 1000L;

    public static void init() {
        context = BaseApplication.getInstance();
        refreshState(context);
    }

    public static void refreshConfig() {
        // Config values are seconds: homepage_cyclic_interval 60 gives 60 * 1000L = 60000 ms,
        // multiplied as a long.
        homeAdInterval = PrivacyPreferences.getInt(context, "homepage_cyclic_interval", 300) * 1000L;
        firstAdDelay = PrivacyPreferences.getInt(context, "homepage_first_interval", 10) * 1000L;
    }

    /**
     * 重新读取内存占用
     */
    public static void refreshState(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Used share of total RAM as a whole percentage: totalMem 4096 MB with availMem 1024 MB
        // gives 3072 * 100 / 4096 = 75. The product is computed as a long before the cast, and a
        // non-positive total yields 0 instead of dividing by zero.
        memoryUsage = info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /**
     * 刷新核心菜单（3：刷新首页数据）
     */
    public static void refreshCoreMenu(Context context) {
        AppEventBus.getDefault().post(new CleanEvent(3));
    }

    /**
     * 内存占用百分比
     */
    public static int getMemoryUsage() {
        return memoryUsage;
    }

    /**
     * 深度清理量（MB）：扫描到的垃圾与大文件
     */
    public static float getDeepCleanSize() {
        RubbishScanManager manager = RubbishScanManager.getInstance();
        // Bytes to MB: 52428800 plus 10485760 bytes gives 62914560 / 1024 / 1024 = 60.0.
        return (manager.getTotalSize() + manager.getSize(RubbishScanManager.TYPE_BIG_FILE)) / 1024f / 1024f;
    }

    public static String getHomeAdId() {
        return HOME_AD_ID;
    }

    public static long getHomeAdInterval() {
        return homeAdInterval;
    }

    public static long getFirstAdDelay() {
        return firstAdDelay;
    }

    public static void showInterstitialAd(Activity activity) {
        if (AdLoader.isAdEnabled(INTERSTITIAL_AD_ID)) {
            AdLoader.loadAd(activity, INTERSTITIAL_AD_ID, true, null);
        }
    }

    /**
     * 功能完成后上报（type 为结果页类型）
     */
    public static void onFeatureFinished(boolean cleaned, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("cleaned", String.valueOf(cleaned));
        EventReporter.logEventWithParams(context, 101063, params);
    }

    /**
     * 用户已多次拒绝权限时改为引导到系统设置
     */
    public static boolean shouldShowPermissionGuide() {
        // From the second retry onwards, callers switch to the settings dialog.
        return ((MainApplication) BaseApplication.getInstance()).retryCount >= 2;
    }

    /**
     * 提示某功能（from 为其请求码）需要存储权限，确认后打开本应用的系统设置页（结果以 requestCode 返回）
     */
    public static void showPermissionGuide(Activity activity, int titleRes, int requestCode, int from) {
        // Returns early so that no dialog is built for a missing or closing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The title puts titleRes's text into permission_guide_title. Confirming opens this app's
        // details page in system settings, with the result returned to the activity under
        // requestCode; cancelling only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission_guide_title, activity.getString(titleRes)))
                .setMessage(R.string.permission_guide_message)
                .setNegativeButton(R.string.permission_guide_cancel, null)
                .setPositiveButton(R.string.permission_guide_confirm, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .show();
    }
}
