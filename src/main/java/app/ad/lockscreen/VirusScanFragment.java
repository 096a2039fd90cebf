/*
 * Drives a two-stage animated screen. The scan stage has four looping Lottie views and a counter;
 * the kill stage has its own animation, counter and stepped progress bar. onReadyToScan starts the
 * scan. ScanFinishListener and KillFinishListener each receive this fragment, and startKill and
 * isPaused expose private steps and state to outside code. canGoBack is cleared when either stage
 * starts, so canExit then refuses with a toast. Views are assigned by
 * VirusScanFragment_ViewBinding.
 */
package app.ad.lockscreen;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.hopenebula.obf.BaseMvpFragment;
import com.hopenebula.obf.FragmentLifecycle;
import com.hopenebula.obf.VirusKillPresenter;
import com.hopenebula.obf.VirusKillView;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.RiseNumberTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VirusScanFragment extends BaseMvpFragment<VirusKillPresenter> implements VirusKillView {

    public static final String TAG = VirusScanFragment.class.getName();
    
    @BindView(R.id.fl_virus_scan)
    public FrameLayout mScanLayout;
    @BindView(R.id.ll_virus_kill)
    public LinearLayout mKillLayout;
    
    @BindView(R.id.lav_scan)
    public LottieAnimationView mScanlav;
    
    @BindView(R.id.lav_bottom_1)
    public LottieAnimationView mScanBottomlav1;
    
    @BindView(R.id.lav_bottom_2)
    public LottieAnimationView mScanBottomlav2;
    
    @BindView(R.id.lav_bottom_3)
    public LottieAnimationView mScanBottomlav3;
    
    @BindView(R.id.rntv_scan)
    public RiseNumberTextView mScanRiseNumber;
    
    @BindView(R.id.lav_virus_kill)
    public LottieAnimationView mKilllav;
    @BindView(R.id.rntv_kill)
    public RiseNumberTextView mKillRiseNumber;
    
    /**
     * Unlike the other views, this id comes from sdk.ak.hm.R rather than the app's R.
     */
    @BindView(sdk.ak.hm.R.id.progress_horizontal)
    public ProgressBar mProgressBar;
    
    @BindView(R.id.tv_progress_desc)
    public TextView mProgressBarDesc;

    @BindView(R.id.virus_layout)
    public View virusLayout;

    /**
     * Starts true; both start methods set it false, and nothing in this class sets it back.
     */
    public boolean canGoBack = true;
    public boolean isPaused = false;

    /**
     * Returns false and shows a tip toast while canGoBack is false.
     */
    public boolean canExit() {
        if (!canGoBack) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onReadyToScan() {
        // The activity is notified only while it exists, is not finishing and is a
        // VirusKillActivity; the scan starts either way.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof VirusKillActivity) {
                ((VirusKillActivity) getActivity()).onScanStarted();
            }
        }

        startScanAnimation();
    }

    @Override
    public void initView(View view) {
        // Animations are configured here but not played; playback begins in onReadyToScan and
        // startKillAnimation.
        virusLayout.setOnClickListener(new VirusLayoutClickListener(this));
        setupScanAnimations();
        setupKillAnimation();
    }

    /**
     * 停止动画
     */
    private void stopAnimations() {
        if (mScanlav != null && mScanlav.isAnimating()) {
            mScanlav.cancelAnimation();
        }

        if (mScanBottomlav1 != null && mScanBottomlav1.isAnimating()) {
            mScanBottomlav1.cancelAnimation();
        }

        if (mScanBottomlav2 != null && mScanBottomlav2.isAnimating()) {
            mScanBottomlav2.cancelAnimation();
        }

        if (mScanBottomlav3 != null && mScanBottomlav3.isAnimating()) {
            mScanBottomlav3.cancelAnimation();
        }
    }

    /**
     * 设置扫描动画
     */
    private void setupScanAnimations() {
        // Each view gets its json with the matching image folder and loops until stopAnimations
        // cancels it.
        mScanlav.setAnimation("virus_scan/data.json");
        mScanlav.setImageAssetsFolder("virus_scan/images/");
        mScanlav.setRepeatCount(ValueAnimator.INFINITE);

        mScanBottomlav1.setAnimation("virus_child_bug/data.json");
        mScanBottomlav1.setImageAssetsFolder("virus_child_bug/images/");
        mScanBottomlav1.setRepeatCount(ValueAnimator.INFINITE);

        mScanBottomlav2.setAnimation("virus_child_privacy/data.json");
        mScanBottomlav2.setImageAssetsFolder("virus_child_privacy/images/");
        mScanBottomlav2.setRepeatCount(ValueAnimator.INFINITE);

        mScanBottomlav3.setAnimation("virus_child_virus/data.json");
        mScanBottomlav3.setImageAssetsFolder("virus_child_virus/images/");
        mScanBottomlav3.setRepeatCount(ValueAnimator.INFINITE);

    }

    /**
     * 开始扫描动画
     */
    private void startScanAnimation() {
        // The counter rises from 1 to 100 over 5900 ms and is given a ScanFinishListener holding
        // this fragment.
        mScanRiseNumber.startRise(1, 100, 5900, new ScanFinishListener(this));
        // 启动扫描开始动画
        mScanlav.playAnimation();
        mScanBottomlav1.playAnimation();
        mScanBottomlav2.playAnimation();
        mScanBottomlav3.playAnimation();

        canGoBack = false;
    }

    private void setupKillAnimation() {
        mKilllav.setAnimation("virus_optimize/data.json");
        mKilllav.setImageAssetsFolder("virus_optimize/images/");
        mKilllav.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * 开始清除动画
     */
    private void startKillAnimation() {
        // The scan loops are cancelled before the layouts swap; mKilllav is not part of
        // stopAnimations and keeps looping.
        stopAnimations();
        mScanLayout.setVisibility(View.GONE);
        mKillLayout.setVisibility(View.VISIBLE);

        final int duration = 5300; // ms
        mKilllav.playAnimation();
        mKillRiseNumber.startRise(1, 100, duration, new KillFinishListener(this));

        // 53 个进度节点，每 100ms 一个
        Observable.intervalRange(1L, 53L, 0L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Ticks 1 to 53 arrive, the first at once and the last at 5200 ms, near the
                    // 5300 ms counter. Progress is round(n / 53 * 100): n=10 gives 19 and n=11
                    // gives 21. So phase 2 begins at tick 11, phase 3 at 21 (40), phase 4 at 32
                    // (60) and phase 5 at 43 (81), and tick 53 reaches 100.
                    int progress = (int) Math.round(aLong / 53.0 * 100);
                    if (progress >= 80) {
                        // Thresholds are checked from the highest down, so each progress value
                        // picks exactly one phase text.
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_5));
                    } else if (progress >= 60) {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_4));
                    } else if (progress >= 40) {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_3));
                    } else if (progress >= 20) {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_2));
                    } else {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_1));
                    }

                    mProgressBar.setProgress(progress);
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                }).doOnError(throwable -> {

                }).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentLifecycle.DESTROY_VIEW))
                .subscribe();
        canGoBack = false;
    }

    @Override
    public VirusKillPresenter createPresenter() {
        // The presenter receives this fragment as its VirusKillView.
        return new VirusKillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_kill;
    }

    /**
     * Static entry points giving outside code the private kill start and the pause flag.
     */
    public static void startKill(VirusScanFragment fragment) {
        fragment.startKillAnimation();
    }

    public static boolean isPaused(VirusScanFragment fragment) {
        return fragment.isPaused;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is true from onPause until the next onResume.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }
}
