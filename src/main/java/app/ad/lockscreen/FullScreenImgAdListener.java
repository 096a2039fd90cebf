/*
 * Ties the full-screen image ad's events to the visibility of HomeActivity's ad view: it is shown
 * when the ad displays and hidden on close and on any error.
 */
package app.ad.lockscreen;

import android.view.View;

import com.mobi.inland.sdk.iad.open.IAdListener;

/**
 * 全屏图片广告：展示时显示，关闭或失败时隐藏
 */
public class FullScreenImgAdListener implements IAdListener.FullScreenImgAdListener {

    public final HomeActivity activity;

    public FullScreenImgAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        activity.mAdElementFullScreenImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClosed() {
        activity.mAdElementFullScreenImg.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        activity.mAdElementFullScreenImg.setVisibility(View.GONE);
    }
}
