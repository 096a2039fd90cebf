/*
 * Loops the clean button's animation with a one-second pause: each time it ends, the same
 * Animation is posted to start again on tvToClean.
 */
package app.ad.lockscreen;

import android.view.animation.Animation;

/**
 * 清理按钮缩放动画：每次结束后 1 秒再播放
 */
public class ButtonScaleListener implements Animation.AnimationListener {

    public final HomeFragment fragment;

    public ButtonScaleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.tvToClean != null) {
            fragment.tvToClean.postDelayed(() -> {
                // Checked again when the post runs, since the view binding may clear tvToClean
                // during that second; once it is null, the loop stops.
                if (fragment.tvToClean != null) {
                    fragment.tvToClean.startAnimation(animation);
                }
            }, 1000);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
