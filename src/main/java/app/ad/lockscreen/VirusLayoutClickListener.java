/*
 * Click handler that does nothing. Registering it makes the layout clickable, so it takes the taps
 * itself.
 */
package app.ad.lockscreen;

import android.view.View;

/**
 * 拦截页面空白处的点击，不让它落到下层
 */
public class VirusLayoutClickListener implements View.OnClickListener {
    public final VirusScanFragment fragment;

    public VirusLayoutClickListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
