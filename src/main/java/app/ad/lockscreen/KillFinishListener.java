/*
 * Runs when the kill-phase count animation ends. It unlocks back navigation, then sets an OK
 * result and closes the host only while the fragment is not paused.
 */
package app.ad.lockscreen;

import android.app.Activity;

import com.yijin.tools.clean.widget.RiseNumberTextView;

/**
 * 查杀计数结束：允许返回，交回结果；页面在前台时直接关闭
 */
public class KillFinishListener implements RiseNumberTextView.EndListener {
    public final VirusScanFragment fragment;

    public KillFinishListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEndFinish() {
        // Set before the activity check, so back is allowed even when the activity is gone or
        // finishing.
        fragment.canGoBack = true;
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        // While paused, the activity keeps the OK result but stays open.
        if (!VirusScanFragment.isPaused(fragment)) {
            activity.finish();
        }
    }
}
