/*
 * Hides the home activity's loading layer on any broadcast it receives, whatever the intent's
 * action.
 */
package app.ad.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统对话框关闭（按下 Home 键等）时收起首页的加载层
 */
public class ScreenOffReceiver extends BroadcastReceiver {

    public final HomeActivity activity;
    public final String reason;

    public ScreenOffReceiver(HomeActivity activity, String reason) {
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The layout may not be bound yet, so it is checked for null before being hidden.
        if (activity.mLoadingLayout != null) {
            activity.mLoadingLayout.setVisibility(android.view.View.GONE);
        }
    }
}
