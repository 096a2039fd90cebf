/*
 * Home ad callbacks: a failed load counts as a close, which clears the consent flag and schedules
 * the next interval ad, while a click clears the interstitial flag. Both AdLoader.loadAd overloads
 * report failure at once, so every request takes the close path.
 */
package app.ad.lockscreen;

/**
 * 首页广告结果：失败或关闭后允许再次请求，并按间隔安排下一次
 */
public class HomeAdLoadListener implements AdLoader.AdLoadListener {

    public final HomeFragment fragment;

    public HomeAdLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            onClose();
        }
    }

    @Override
    public void onClick() {
        HomeFragment.setShouldHasInterstitial(fragment, false);
    }

    @Override
    public void onClose() {
        HomeFragment.setAdConsentRequested(fragment, false);
        HomeFragment.callShowHomeIntervalAd(fragment);
    }
}
