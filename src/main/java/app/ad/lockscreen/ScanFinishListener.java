/*
 * Links the virus page's two phases. When the scan count ends, it calls the fragment's startKill,
 * whose own count end is handled by KillFinishListener.
 */
package app.ad.lockscreen;

import com.yijin.tools.clean.widget.RiseNumberTextView;

/**
 * 扫描计数结束：进入查杀阶段
 */
public class ScanFinishListener implements RiseNumberTextView.EndListener {
    public final VirusScanFragment fragment;

    public ScanFinishListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEndFinish() {
        VirusScanFragment.startKill(fragment);
    }
}
