/*
 * Sends the user from the lock permission dialog to the system screen for this package's
 * draw-over-apps permission.
 */
package app.ad.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * 锁屏权限框的确认：关闭框并打开悬浮窗权限设置（返回时按请求码 101 处理）
 */
public class LockPermissionConfirmListener implements View.OnClickListener {

    public final HomeActivity activity;

    public LockPermissionConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is no longer showing when the user comes back from
        // settings.
        activity.permissionDialog.dismiss();
        // The package URI opens this app's own entry directly. HomeActivity's result handling must
        // check the same code, 101.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 101);
    }
}
