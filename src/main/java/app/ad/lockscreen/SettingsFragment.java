/*
 * Settings screen with one notification switch backed by the presenter. The switch and its row
 * each get a listener that refers back to this fragment, and those listeners reach the presenter
 * through the static getPresenter.
 */
package app.ad.lockscreen;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.hopenebula.obf.BaseMvpFragment;
import com.hopenebula.obf.SettingsPresenter;
import com.yijin.tools.clean.R;

/**
 * 设置页：通知栏开关，点整行或开关都会切换并保存
 */
public class SettingsFragment extends BaseMvpFragment<SettingsPresenter> {

    public SwitchCompat mSwitchNotification;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public SettingsPresenter createPresenter() {
        // requireContext throws if the fragment is not attached, so the presenter can only be
        // created after attach.
        return new SettingsPresenter(requireContext());
    }

    @Override
    public void initView(View view) {
        mSwitchNotification = view.findViewById(R.id.switch_notification);
        // 先显示已存的值，再挂监听，避免回写
        mSwitchNotification.setChecked(presenter.isNotificationEnabled());
        mSwitchNotification.setOnCheckedChangeListener(new SwitchCheckedListener(this));
        // The whole row toggles too, not only the switch itself.
        view.findViewById(R.id.ll_notification).setOnClickListener(new SwitchToggleListener(this));
    }

    public static SettingsPresenter getPresenter(SettingsFragment fragment) {
        return fragment.presenter;
    }
}
