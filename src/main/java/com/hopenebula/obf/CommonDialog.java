/*
 * Shows one Dialog at a time around a given content view. show closes any dialog still on screen
 * before it builds a new one.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 通用对话框：显示给定的内容视图
 */
public class CommonDialog {

    public final Context context;
    public Dialog dialog;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public void show(Activity activity, View contentView) {
        // Closes a dialog still on screen first, so a second show does not stack two dialogs.
        dismiss();
        // Built on the given Activity; the stored context is not used for the dialog.
        dialog = new Dialog(activity);
        dialog.setContentView(contentView);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when no dialog was ever shown or it is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
