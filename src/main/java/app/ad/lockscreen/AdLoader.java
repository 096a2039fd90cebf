package app.ad.lockscreen;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 页面广告位。此程序不接广告服务：加载总是报告失败（无广告），不显示任何内容
 */
public class AdLoader {

    public interface AdLoadListener {
        void onResult(boolean success);

        void onClick();

        void onClose();
    }

    public void loadAd(Activity activity, ViewGroup adContainer, AdLoadListener listener) {
        listener.onResult(false);
    }
}
