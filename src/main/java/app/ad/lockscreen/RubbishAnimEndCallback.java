/*
 * Finishes the home rubbish display after the number roll. The label text and the cleanability are
 * captured when the callback is created, so the final state matches the values at that moment, not
 * when the roll ends.
 */
package app.ad.lockscreen;

import android.view.View;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.RiseNumberTextView;

/**
 * 垃圾数字滚动结束：显示单位与说明，可清理时按钮变为立即清理
 */
public class RubbishAnimEndCallback implements RiseNumberTextView.EndListener {

    public final HomeFragment fragment;
    public final float sizeValue;
    public final boolean canClean;
    public final String sizeLabelText;

    public RubbishAnimEndCallback(HomeFragment fragment, float sizeValue, boolean canClean, String sizeLabelText) {
        this.fragment = fragment;
        this.sizeValue = sizeValue;
        this.canClean = canClean;
        this.sizeLabelText = sizeLabelText;
    }

    @Override
    public void onEndFinish() {
        // The roll can end after the fragment has left its activity or before its views are bound,
        // so it stops early in either case. Of the views, only tvToClean is tested.
        if (fragment.getActivity() == null || fragment.tvToClean == null) {
            return;
        }
        fragment.tvRubbishSizeLabel.setText(sizeLabelText);
        fragment.mRubbishDetails.setVisibility(View.VISIBLE);
        fragment.mRubbishDetails.setText(R.string.home_rubbish_details);
        // When cleaning is not possible, the button keeps its current text.
        if (canClean) {
            fragment.tvToClean.setText(R.string.home_label_clean_now);
        }
        // Runs in both cases, so the button background follows the state just set.
        HomeFragment.callUpdateCleanButtonBackground(fragment);
    }
}
