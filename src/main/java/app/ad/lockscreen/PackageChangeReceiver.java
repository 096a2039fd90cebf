/*
 * Turns package broadcasts into PackageChangeEvent posts on AppEventBus, tagged "add", "replace"
 * or "remove". Each branch filters on EXTRA_REPLACING. An app upgrade also sends removed and added
 * broadcasts with that extra set, and those are skipped so they are not posted as plain add or
 * remove events. Other actions are ignored.
 */
package app.ad.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hopenebula.obf.PackageChangeEvent;
import com.hopenebula.obf.AppEventBus;

/**
 * 检测应用的安装、替换和卸载，并转发包名变化事件
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String installPkg;
        boolean isReplacing;
        switch (action) {
            // 安装
            case Intent.ACTION_PACKAGE_ADDED:
                // 获取包名
                installPkg = intent.getDataString();
                // getDataString returns the whole data URI, so the posted value carries the
                // package: scheme rather than a bare package name.
                isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // 将包名和变化类型转发出去
                if (!TextUtils.isEmpty(installPkg) && !isReplacing) {
                    AppEventBus.getDefault().post(new PackageChangeEvent(installPkg, "add"));
                }
                break;
            // 替换——升级
            case Intent.ACTION_PACKAGE_REPLACED:
                installPkg = intent.getDataString();
                isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                if (!TextUtils.isEmpty(installPkg) && isReplacing) {
                    AppEventBus.getDefault().post(new PackageChangeEvent(installPkg, "replace"));
                }
                break;
            // 卸载
            case Intent.ACTION_PACKAGE_REMOVED: {
                installPkg = intent.getDataString();
                isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // A removal that is part of an upgrade carries EXTRA_REPLACING true and is
                // skipped.
                if (!TextUtils.isEmpty(installPkg) && !isReplacing) {
                    AppEventBus.getDefault().post(new PackageChangeEvent(installPkg, "remove"));
                }
            }
            break;
        }
    }
}
