/*
 * Two-step consent dialog whose buttons keep the same listeners, while the exitStage flag decides
 * which callback they call. A refusal in the first step calls onRefuseExit and then rewrites the
 * title, text and buttons in place for the second step. With no callback set, either button just
 * dismisses the dialog. When a callback is set, the dialog does not dismiss itself, so the
 * callback must do it.
 */
package com.hopenebula.obf;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.yijin.tools.clean.R;

/**
 * 隐私政策弹窗。第一步：同意 -> onAgreeDismiss，不同意 -> onRefuseExit 并进入第二步提示；
 * 第二步：同意并继续 -> onAgreeContinue，退出 -> onRefuseDismiss；返回键 -> cancel
 */
public class PrivacyDialog extends Dialog {

    public interface Callback {
        void onRefuseExit();

        void onAgreeContinue();

        void onRefuseDismiss();

        void cancel();

        void onAgreeDismiss();
    }

    public Callback callback;
    /**
     * False in the first step; only showExitStage sets it, and nothing resets it.
     */
    public boolean exitStage;
    public final TextView titleView;
    public final TextView contentView;
    public final Button agreeButton;
    public final Button refuseButton;

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        // Touches outside the dialog are ignored, so the user must choose with a button or the
        // back key.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.privacy_title);
        contentView = findViewById(R.id.privacy_content);
        agreeButton = findViewById(R.id.privacy_agree);
        refuseButton = findViewById(R.id.privacy_refuse);
        agreeButton.setOnClickListener(v -> {
            if (callback == null) {
                dismiss();
            } else if (exitStage) {
                callback.onAgreeContinue();
            } else {
                callback.onAgreeDismiss();
            }
        });
        refuseButton.setOnClickListener(v -> {
            if (callback == null) {
                dismiss();
            } else if (exitStage) {
                callback.onRefuseDismiss();
            } else {
                callback.onRefuseExit();
                // Runs after the callback, so onRefuseExit is called while the first-step texts
                // are still shown.
                showExitStage();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void showExitStage() {
        exitStage = true;
        titleView.setText(R.string.privacy_exit_title);
        contentView.setText(R.string.privacy_exit_content);
        agreeButton.setText(R.string.privacy_agree_continue);
        refuseButton.setText(R.string.privacy_exit);
    }

    /**
     * When a callback is set, back calls the callback's cancel instead of closing; otherwise the
     * dialog cancels itself.
     */
    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.cancel();
        } else {
            cancelDialog();
        }
    }

    public void cancelDialog() {
        cancel();
    }
}
