/*
 * Exit dialog callbacks: confirming finishes HomeActivity, and cancelling leaves it open.
 */
package app.ad.lockscreen;

import com.mobi.sdk.middle.open.HopeSDKClub;

/**
 * 退出对话框：确认则退出
 */
public class ExitDialogListener implements HopeSDKClub.Dialog.ExitDialogListener {

    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
