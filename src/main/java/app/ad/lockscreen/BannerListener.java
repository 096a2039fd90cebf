/*
 * Handles banner ad events for PersonalActivity: a loaded view replaces whatever is in the banner
 * container, closing the ad empties it, and errors are only logged.
 */
package app.ad.lockscreen;

import android.view.View;

import com.hopenebula.obf.LogUtil;
import com.mobi.inland.sdk.iad.open.IAdListener;

public class BannerListener implements IAdListener.BannerAdListener {
    public final PersonalActivity activity;

    public BannerListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(View view) {
        // The container is null after the binding's unbind, so late ad callbacks do nothing then.
        if (null != activity.mBannerLayout) {
            // Old views are cleared first so that only one banner is shown after a reload.
            activity.mBannerLayout.removeAllViews();
            activity.mBannerLayout.addView(view);
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClosed() {
        if (null != activity.mBannerLayout) {
            activity.mBannerLayout.removeAllViews();
        }
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.e("BannerAd", "onFailedToLoad = " + message);
    }
}
