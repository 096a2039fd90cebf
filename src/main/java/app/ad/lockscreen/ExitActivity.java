/*
 * Shows the exit layout and closes itself through FinishRunnable 1.5 seconds after each resume.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.yijin.tools.clean.R;

public class ExitActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume posts a new delayed finish on the Handler of the current thread's looper.
        new Handler().postDelayed(new FinishRunnable(this), 1500);
    }
}
