/*
 * refresh calls back only when the context passed in is itself the view; any other context, or any
 * missing permission, makes it do nothing.
 */
package com.hopenebula.obf;

import android.content.Context;

/**
 * 首页 Activity 的 presenter：刷新时检查必需权限，都已授予则通知页面
 */
public class MainPresenter extends BasePresenter {

    public final Context context;

    public MainPresenter(Context context) {
        this.context = context;
    }

    public void refresh() {
        if (context instanceof MainContract.View && PermissionUtils.hasPermissions(context, PermissionGroups.REQUIRED)) {
            ((MainContract.View) context).onPermissionGranted();
        }
    }
}
