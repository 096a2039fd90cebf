/*
 * Whatever the request code, a HomeActivity gets its presenter data refreshed; other activities
 * are left alone.
 */
package com.hopenebula.obf;

import android.app.Activity;

import app.ad.lockscreen.HomeActivity;

/**
 * 从权限设置页返回后的处理：刷新首页的权限状态
 */
public class PermissionFlow {

    public static void onResult(Activity activity, int requestCode) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).refreshPresenterData();
        }
    }
}
