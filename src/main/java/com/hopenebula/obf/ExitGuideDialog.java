/*
 * Each show call builds and shows a new dialog filled from one HomeMenuItem and wires two buttons.
 * Both buttons dismiss the dialog before they run their callback.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yijin.tools.clean.R;

/**
 * 退出引导：按返回键时推荐一个还没做的功能（图标、标题、说明、按钮）
 */
public class ExitGuideDialog {

    public final Activity activity;
    public Dialog dialog;

    public ExitGuideDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param onClose 点关闭时调用
     * @param item    推荐的功能，按钮执行它的动作
     */
    public void show(View.OnClickListener onClose, HomeMenuItem item) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_exit_guide);
        ((ImageView) dialog.findViewById(R.id.exit_guide_icon)).setImageResource(item.getIcon());
        ((TextView) dialog.findViewById(R.id.exit_guide_title)).setText(item.getTitle());
        ((TextView) dialog.findViewById(R.id.exit_guide_desc)).setText(item.getDescription());
        Button action = dialog.findViewById(R.id.exit_guide_action);
        action.setText(item.getButtonText());
        // Dismissing first means the item's action runs with the dialog already closed; the item's
        // listener must not be null, because it is called directly.
        action.setOnClickListener(v -> {
            dialog.dismiss();
            item.getOnClickListener().onClick(v);
        });
        // The close button also dismisses first and then hands the click view to onClose.
        dialog.findViewById(R.id.exit_guide_close).setOnClickListener(v -> {
            dialog.dismiss();
            onClose.onClick(v);
        });
        dialog.show();
    }
}
