/*
 * Maps the privacy dialog's five outcomes onto the splash activity: each logs a tracking event,
 * most tell the host listener whether the user agreed, and each either sets the activity's decline
 * or exit flag or closes the dialog. The decline flag set here decides whether the splash
 * activity's dismiss listener finishes it.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.EventReporter;
import com.hopenebula.obf.PrivacyDialog;
import com.mobi.sdk.join.BaseSplashActivity;

public class PrivacyCallback implements PrivacyDialog.Callback {

    public final SplashActivity activity;
    public final BaseSplashActivity.OnAgreePrivacy agreeListener;

    public PrivacyCallback(SplashActivity activity, BaseSplashActivity.OnAgreePrivacy agreeListener) {
        this.activity = activity;
        this.agreeListener = agreeListener;
    }

    @Override
    public void onRefuseExit() {
        agreeListener.onRefuse();
        SplashActivity.setExitFlag(activity, true);
        EventReporter.logEvent(activity, 101050);
    }

    @Override
    public void onAgreeContinue() {
        agreeListener.onAgree();
        EventReporter.logEvent(activity, 101001);
        // Goes through the activity's helper rather than the dialog, so the dismissed flag is set
        // first and the dismiss listener skips its extra event.
        SplashActivity.dismissDialogFromCallback(activity);
    }

    @Override
    public void onRefuseDismiss() {
        agreeListener.onRefuse();
        EventReporter.logEvent(activity, 101062);
        SplashActivity.setPrivacyDeclined(activity, true);
        SplashActivity.getDialog(activity).dismiss();
    }

    @Override
    public void cancel() {
        SplashActivity.setPrivacyDeclined(activity, true);
        EventReporter.logEvent(activity, 101003);
        if (SplashActivity.getDialog(activity) != null) {
            SplashActivity.getDialog(activity).cancelDialog();
        }
    }

    @Override
    public void onAgreeDismiss() {
        agreeListener.onAgree();
        // Clears any earlier decline so the dismiss listener stores agreement instead of finishing
        // the activity.
        SplashActivity.setPrivacyDeclined(activity, false);
        EventReporter.logEvent(activity, 101061);
        SplashActivity.dismissDialogFromCallback(activity);
    }
}
