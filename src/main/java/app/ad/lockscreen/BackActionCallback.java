/*
 * Passes a back press that BxAdFragment did not consume on to HomeActivity.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.BxAdFragment;

/**
 * 活动广告页没有处理的返回，按首页的返回处理
 */
public class BackActionCallback implements BxAdFragment.BackCallback {

    public final HomeActivity activity;

    public BackActionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack(boolean consumed) {
        if (!consumed) {
            // Cleared before onBackPressed, so HomeActivity handles this press with the flag
            // already false.
            activity.showingAdBack = false;
            activity.onBackPressed();
        }
    }
}
