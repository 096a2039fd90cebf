/*
 * Text view that animates a number from a start value to an end value over a duration, redrawing
 * the text each frame and calling a listener at the end. Only one animation is held at a time, and
 * starting a new one cancels the previous one.
 */
package com.yijin.tools.clean.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 数字滚动文本：在给定时长内从起始值滚到结束值，结束时回调
 */
public class RiseNumberTextView extends AppCompatTextView {

    public interface EndListener {
        void onEndFinish();
    }

    public ValueAnimator animator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * 整数滚动，如 1 到 100
     */
    public void startRise(int from, int to, long duration, EndListener listener) {
        // Shows whole numbers only, for example 1, 2 and so on up to 100.
        run(ValueAnimator.ofInt(from, to), duration, listener, value -> String.valueOf(value));
    }

    /**
     * 一位小数滚动
     */
    public void start(float from, float to, long duration, EndListener listener) {
        // Always one decimal with a dot, for example 3.14 is shown as "3.1".
        run(ValueAnimator.ofFloat(from, to), duration, listener, value -> String.format(Locale.US, "%.1f", value));
    }

    private void run(ValueAnimator valueAnimator, long duration, EndListener listener, java.util.function.Function<Object, String> text) {
        if (animator != null) {
            // A cancelled ValueAnimator still reports its end, so the superseded call's listener
            // also gets onEndFinish.
            animator.cancel();
        }
        animator = valueAnimator;
        animator.setDuration(duration);
        // The formatter receives the boxed Integer or Float produced by the chosen animator.
        animator.addUpdateListener(animation -> setText(text.apply(animation.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
