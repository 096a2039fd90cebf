/*
 * Handles each choice on the home privacy dialog. It logs a distinct event code for the choice,
 * then changes the home fragment's privacy state through that fragment's static helpers.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.EventReporter;
import com.hopenebula.obf.PrivacyDialog;

/**
 * 首页隐私弹窗的选择：同意则通知 SDK 后关闭；拒绝后再退出、或返回键取消，则关闭而不通知 SDK
 */
public class PrivacyDialogCallback implements PrivacyDialog.Callback {

    public final HomeFragment fragment;

    public PrivacyDialogCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefuseExit() {
        // Only logs the event. Neither the fragment's state nor the dialog is touched here.
        EventReporter.logEvent(fragment.getActivity(), 101050);
    }

    @Override
    public void onAgreeContinue() {
        EventReporter.logEvent(fragment.getActivity(), 101001);
        // Both agree paths end in this same fragment call and differ only in the logged code.
        HomeFragment.callAgreePrivacyPolicy(fragment);
    }

    @Override
    public void onRefuseDismiss() {
        EventReporter.logEvent(fragment.getActivity(), 101062);
        // Marks the refusal in the fragment before closing the dialog with dismiss.
        HomeFragment.setPrivacyDismissed(fragment, true);
        HomeFragment.getPrivacyDialog(fragment).dismiss();
    }

    @Override
    public void cancel() {
        EventReporter.logEvent(fragment.getActivity(), 101003);
        // Marks the privacy step as pending and closes the dialog with cancelDialog, not dismiss
        // as the refusal path does.
        HomeFragment.setPrivacyPending(fragment, true);
        HomeFragment.getPrivacyDialog(fragment).cancelDialog();
    }

    @Override
    public void onAgreeDismiss() {
        EventReporter.logEvent(fragment.getActivity(), 101061);
        HomeFragment.callAgreePrivacyPolicy(fragment);
    }
}
