/*
 * Click handler that hides HomeActivity's full-screen image ad view; it does not call the ad
 * listener.
 */
package app.ad.lockscreen;

import android.view.View;

/**
 * 点击全屏图片广告后关闭它
 */
public class FullScreenImgClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public FullScreenImgClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAdElementFullScreenImg.setVisibility(View.GONE);
    }
}
