/*
 * Flips the notification switch when its row is clicked. The switch's own checked-change listener
 * then passes the new value on.
 */
package app.ad.lockscreen;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SwitchToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SwitchCompat mSwitchNotification = fragment.mSwitchNotification;
        // The switch field is null when the fragment's views are not bound, and in that case the
        // click does nothing.
        if (null != mSwitchNotification) {
            mSwitchNotification.toggle();
        }
    }
}
