/*
 * Confirmation handler for a dialog. It dismisses the dialog, shows the owner's progress view,
 * then passes the adapter's selected items to the presenter's clean call, reached through the
 * owner's static accessors.
 */
package app.ad.lockscreen;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 确认对话框点击监听
 */
public class UninstallConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final AudioManagerActivity owner;

    public UninstallConfirmListener(AudioManagerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Dismissed before the clean call, so the dialog is gone even if that call throws.
        dialog.dismiss();
        owner.pbJunk.setVisibility(View.VISIBLE);
        AudioManagerActivity.getPresenter(owner).clean(AudioManagerActivity.getAdapter(owner).getSelectedItems());
    }
}
