/*
 * Cancel button of the permission explanation dialog. The pending task still runs, only without
 * asking for any permission.
 */
package app.ad.lockscreen;

import android.view.View;

import com.hopenebula.obf.CommonDialog;

/**
 * 权限说明框的取消：关闭说明框，继续执行等待的任务
 */
public class PermissionCancelListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final CommonDialog dialog;

    public PermissionCancelListener(HomeActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The deferred work lives in HomeActivity, so cancelling does not drop it.
        activity.runPendingTask();
    }
}
