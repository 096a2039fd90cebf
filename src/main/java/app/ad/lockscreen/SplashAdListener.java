/*
 * Ad SDK callbacks for the home splash area. Closing and failing share one path that hides the
 * container and clears it.
 */
package app.ad.lockscreen;

import android.view.View;

import com.mobi.inland.sdk.iad.open.IAdListener;

/**
 * 首页开屏广告：关闭或失败时收起广告区域
 */
public class SplashAdListener implements IAdListener.SplashAdListener {

    public final HomeActivity activity;

    public SplashAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onClosed() {
        activity.mSplashLayoutAd.setVisibility(View.GONE);
        // Removes the ad's views instead of only hiding them, so the container holds nothing when
        // it is reused.
        activity.mSplashLayoutAd.removeAllViews();
    }

    @Override
    public void onError(int code, String message) {
        // The error code and message are not used.
        onClosed();
    }
}
