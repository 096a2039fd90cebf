/*
 * Treats clicks on the header's left button or title as back for PersonalActivity; clicks on any
 * other view are ignored.
 */
package app.ad.lockscreen;

import android.view.View;

import com.yijin.tools.clean.R;

public class HeaderBackListener implements View.OnClickListener {
    public final PersonalActivity activity;

    public HeaderBackListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            activity.onBackPressed();
        }
    }
}
