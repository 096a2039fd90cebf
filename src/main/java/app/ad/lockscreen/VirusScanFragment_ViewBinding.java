/*
 * Connects VirusScanFragment's view fields to the views of a layout and later releases them. The
 * constructor finds each view by id under the given root and assigns it straight into the
 * fragment's public fields. unbind nulls those fields and forgets the fragment, so it works only
 * once.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.RiseNumberTextView;

public class VirusScanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  public VirusScanFragment target;

  @UiThread
  public VirusScanFragment_ViewBinding(VirusScanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field, so a layout mismatch fails here rather than later.
    target.mScanLayout = Utils.findRequiredViewAsType(source, R.id.fl_virus_scan, "field 'mScanLayout'", FrameLayout.class);
    target.mKillLayout = Utils.findRequiredViewAsType(source, R.id.ll_virus_kill, "field 'mKillLayout'", LinearLayout.class);
    target.mScanlav = Utils.findRequiredViewAsType(source, R.id.lav_scan, "field 'mScanlav'", LottieAnimationView.class);
    target.mScanBottomlav1 = Utils.findRequiredViewAsType(source, R.id.lav_bottom_1, "field 'mScanBottomlav1'", LottieAnimationView.class);
    target.mScanBottomlav2 = Utils.findRequiredViewAsType(source, R.id.lav_bottom_2, "field 'mScanBottomlav2'", LottieAnimationView.class);
    target.mScanBottomlav3 = Utils.findRequiredViewAsType(source, R.id.lav_bottom_3, "field 'mScanBottomlav3'", LottieAnimationView.class);
    target.mScanRiseNumber = Utils.findRequiredViewAsType(source, R.id.rntv_scan, "field 'mScanRiseNumber'", RiseNumberTextView.class);
    target.mKilllav = Utils.findRequiredViewAsType(source, R.id.lav_virus_kill, "field 'mKilllav'", LottieAnimationView.class);
    target.mKillRiseNumber = Utils.findRequiredViewAsType(source, R.id.rntv_kill, "field 'mKillRiseNumber'", RiseNumberTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, sdk.ak.hm.R.id.progress_horizontal, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarDesc = Utils.findRequiredViewAsType(source, R.id.tv_progress_desc, "field 'mProgressBarDesc'", TextView.class);
    // virusLayout is declared as a plain View, so no type check is needed.
    target.virusLayout = Utils.findRequiredView(source, R.id.virus_layout, "field 'virusLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VirusScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code still touching these fields after unbind, such as the progress ticks in
    // startKillAnimation, sees null.
    target.mScanLayout = null;
    target.mKillLayout = null;
    target.mScanlav = null;
    target.mScanBottomlav1 = null;
    target.mScanBottomlav2 = null;
    target.mScanBottomlav3 = null;
    target.mScanRiseNumber = null;
    target.mKilllav = null;
    target.mKillRiseNumber = null;
    target.mProgressBar = null;
    target.mProgressBarDesc = null;
    target.virusLayout = null;
  }
}
