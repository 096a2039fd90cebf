/*
 * Tells whether WeChat or QQ is installed by looking up its package name in the PackageManager. A
 * stored cloud flag can force both checks to report installed.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.content.pm.PackageManager;

import app.ad.lockscreen.PrivacyPreferences;

/**
 * 检查微信、QQ 是否安装；云控关闭检查（CLOUD_DISABLE_APP_INSTALL_CHECK_KEY）时视为已安装
 */
public class AppInstallChecker {

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // When the stored flag is true, the method returns true before touching the
        // PackageManager.
        if (PrivacyPreferences.getBoolean(context, "CLOUD_DISABLE_APP_INSTALL_CHECK_KEY", false)) {
            return true;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
