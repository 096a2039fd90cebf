/*
 * Hides the home activity's loading layer once its animation stops.
 */
package app.ad.lockscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 加载动画结束后隐藏加载层
 */
public class LoadingAnimatorListener extends AnimatorListenerAdapter {

    public final HomeActivity activity;

    public LoadingAnimatorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also follows a cancel, so the layer is hidden whether the animation
        // finishes or is cancelled.
        activity.mLoadingLayout.setVisibility(View.GONE);
    }
}
