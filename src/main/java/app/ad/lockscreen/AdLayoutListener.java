/*
 * Reacts to the result of an ad load by toggling two views. A successful load shows the content
 * layout and a failed load hides it, while closing the ad hides both the ad container and its
 * content.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 卸载页广告加载监听
 */
public class AdLayoutListener implements AdLoader.AdLoadListener {
    /**
     * Held so it can be passed in, but none of the callbacks below read it.
     */
    public final AppManagerActivity owner;
    public final LinearLayout adContentLayout;
    public final RelativeLayout adLayout;

    public AdLayoutListener(AppManagerActivity activity, LinearLayout contentLayout, RelativeLayout adLayout) {
        this.owner = activity;
        this.adContentLayout = contentLayout;
        this.adLayout = adLayout;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            adContentLayout.setVisibility(View.VISIBLE);
        } else {
            adContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
        adLayout.setVisibility(View.GONE);
        adContentLayout.setVisibility(View.GONE);
    }
}
