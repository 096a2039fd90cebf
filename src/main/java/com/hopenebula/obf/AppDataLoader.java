/*
 * Reads the installed non-system apps on the WorkerExecutor thread and stores them as a new list
 * in MainApplication.appList. Callers get no signal when the list is ready.
 */
package com.hopenebula.obf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mobi.sdk.join.BaseApplication;

import java.io.File;
import java.util.ArrayList;

import app.ad.lockscreen.AppInfo;
import app.ad.lockscreen.MainApplication;

/**
 * 在后台读取用户安装的应用（名称、包名、安装包大小），存到 MainApplication.appList
 */
public class AppDataLoader {

    public static void load() {
        WorkerExecutor.getInstance().execute(() -> {
            MainApplication app = (MainApplication) BaseApplication.getInstance();
            PackageManager pm = app.getPackageManager();
            ArrayList<AppInfo> list = new ArrayList<>();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // Skips system apps and this app's own package, so only other user-installed apps
                // are listed.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || app.getPackageName().equals(info.packageName)) {
                    continue;
                }
                AppInfo appInfo = new AppInfo();
                appInfo.packageName = info.packageName;
                appInfo.name = info.loadLabel(pm).toString();
                // The size is the byte length of the installed package file, taken as 0 when the
                // app has no sourceDir.
                appInfo.size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
                list.add(appInfo);
            }
            // The field is set once, after the loop ends, so it never points at a half-filled
            // list.
            app.appList = list;
        });
    }
}
