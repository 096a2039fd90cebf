/*
 * Single callback that FirstDrawView invokes when it first draws.
 */
package app.ad.lockscreen;

/**
 * 首次绘制回调
 */
public interface OnFirstDrawListener {
    void onFirstDraw();
}
