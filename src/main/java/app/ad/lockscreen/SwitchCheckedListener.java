package app.ad.lockscreen;

import android.widget.CompoundButton;

public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SwitchCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every checked change goes to the presenter as the new notification setting, including
     * changes made through SwitchToggleListener's toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment.getPresenter(fragment).setNotificationEnabled(isChecked);
    }
}
