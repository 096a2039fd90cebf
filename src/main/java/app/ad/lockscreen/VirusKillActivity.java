/*
 * Hosts one VirusScanFragment under its tag and lets back through only when the fragment allows
 * it.
 */
package app.ad.lockscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hopenebula.obf.LogUtil;
import com.hopenebula.obf.RoutePath;

/**
 * 病毒查杀页面：承载 VirusScanFragment，动画进行中不能返回
 */
@RoutePath(path = "/clean/scan/virus/old")
public class VirusKillActivity extends AppCompatActivity {

    public VirusScanFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment, so it is found
        // by tag instead of being added a second time.
        fragment = (VirusScanFragment) getSupportFragmentManager().findFragmentByTag(VirusScanFragment.TAG);
        if (fragment == null) {
            fragment = new VirusScanFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, VirusScanFragment.TAG).commit();
        }
    }

    /**
     * 扫描开始
     */
    public void onScanStarted() {
        LogUtil.d(VirusScanFragment.TAG, "scan started");
    }

    @Override
    public void onBackPressed() {
        // When canExit is false the press is dropped entirely, so back cannot leave the page
        // during the animation.
        if (fragment.canExit()) {
            super.onBackPressed();
        }
    }
}
