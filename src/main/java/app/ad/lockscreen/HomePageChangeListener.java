/*
 * Keeps the bottom tab in step with the pager and records whether the selected page is the ad
 * fragment.
 */
package app.ad.lockscreen;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换时同步底部标签，并记下当前是否为活动广告页（返回键先交给它）
 */
public class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.bottomNavigationView.setCurrentTab(position);
        // Compares by identity. With no ad fragment the flag is always false.
        activity.showingAdBack = activity.adFragment != null && activity.fragments.get(position) == activity.adFragment;
    }
}
