/*
 * Answers every load request with onResult(false) at once, so callers always take their no-ad
 * path, and destroyAd only logs. Whether ads are on at all comes from PrivacyPreferences through
 * isAdEnabled.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.mobi.sdk.join.BaseApplication;

/**
 * 页面广告位。此程序不接广告服务：加载总是报告失败（无广告），不显示任何内容
 */
public class AdLoader {

    public interface AdLoadListener {
        void onResult(boolean success);

        void onClick();

        void onClose();
    }

    public void loadAd(Activity activity, ViewGroup adContainer, AdLoadListener listener) {
        // Unlike the static overload, the listener is called without a null check, so it must not
        // be null.
        listener.onResult(false);
    }

    /**
     * 加载广告位 adId 的广告（无广告服务：报告失败）
     */
    public static void loadAd(Activity activity, String adId, boolean fullScreen, AdLoadListener listener) {
        Log.i("AdLoader", "no ad for " + adId);
        if (listener != null) {
            listener.onResult(false);
        }
    }

    public static void destroyAd(Activity activity, String adId) {
        Log.i("AdLoader", "destroy " + adId);
    }

    /**
     * 广告开关跟随云控（PrivacyPreferences.isAdEnabled）
     */
    public static boolean isAdEnabled(String adId) {
        // adId is not consulted; every slot shares the one switch read through the application
        // instance.
        return PrivacyPreferences.isAdEnabled(BaseApplication.getInstance());
    }
}
