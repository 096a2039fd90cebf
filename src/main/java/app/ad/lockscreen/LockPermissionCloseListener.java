/*
 * Close button of the lock permission dialog. It only dismisses the dialog held by the home
 * activity and requests nothing.
 */
package app.ad.lockscreen;

import android.view.View;

/**
 * 锁屏权限框的关闭
 */
public class LockPermissionCloseListener implements View.OnClickListener {

    public final HomeActivity activity;

    public LockPermissionCloseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
    }
}
