/*
 * Handles timed messages for the home fragment on the given looper. A message loads the ad consent
 * only when its what matches the fragment's refresh code and the page can still show it.
 */
package app.ad.lockscreen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 首页定时消息：到时且页面可见时请求首页广告
 */
public class HomeHandler extends Handler {

    public final HomeFragment fragment;

    public HomeHandler(HomeFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every condition is read when the message runs, not when it was posted, so a page hidden
        // or detached in between drops it.
        if (msg.what == fragment.mRefreshMessageWhat && fragment.homeVisible && fragment.isAdded()
                && !HomeFragment.isAdBlocked(fragment)) {
            HomeFragment.callLoadAdConsent(fragment);
        }
    }
}
