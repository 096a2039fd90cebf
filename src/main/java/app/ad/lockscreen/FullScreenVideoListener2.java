/*
 * Full-screen video callbacks for HomeActivity: a successful load resets retryCount to zero, each
 * error adds one, and closing the video finishes the activity.
 */
package app.ad.lockscreen;

import com.mobi.inland.sdk.iad.open.IAdListener;

/**
 * 退出前的全屏视频广告：看完关闭后退出；加载失败时最多重试 maxRetry 次
 */
public class FullScreenVideoListener2 implements IAdListener.FullScreenVideoAdListener {

    public final HomeActivity activity;

    public FullScreenVideoListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        activity.retryCount = 0;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        activity.retryCount++;
    }
}
