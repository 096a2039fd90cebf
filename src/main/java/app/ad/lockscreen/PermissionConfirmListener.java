/*
 * Confirm button of the permission explanation dialog. It asks the system for the whole required
 * permission group in one request.
 */
package app.ad.lockscreen;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.hopenebula.obf.CommonDialog;
import com.hopenebula.obf.PermissionGroups;

/**
 * 权限说明框的确认：关闭说明框并申请必需权限
 */
public class PermissionConfirmListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final CommonDialog dialog;

    public PermissionConfirmListener(HomeActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The answer arrives in the activity's onRequestPermissionsResult with code 101. This is a
        // separate callback from onActivityResult, so sharing 101 with the overlay request does
        // not clash.
        ActivityCompat.requestPermissions(activity, PermissionGroups.REQUIRED, 101);
    }
}
