/*
 * Click handler that does nothing. Registering it makes the area clickable, so it takes taps
 * itself instead of passing them to views beneath.
 */
package app.ad.lockscreen;

import android.view.View;

/**
 * 首页开屏广告区域的点击：广告自己处理点击，区域本身不响应
 */
public class SplashClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public SplashClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
