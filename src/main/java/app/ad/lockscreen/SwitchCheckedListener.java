package app.ad.lockscreen;

import android.widget.CompoundButton;

import com.hopenebula.obf.SettingsPresenter;

public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SwitchCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every checked change goes to the presenter as the new notification setting, including
     * changes made through SwitchToggleListener's toggle. The cast requires the fragment's
     * presenter to be a SettingsPresenter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((SettingsPresenter) SettingsFragment.getPresenter(fragment)).setNotificationEnabled(isChecked);
    }
}
