/*
 * MainPresenter.refresh calls this view only when its context implements it.
 */
package com.hopenebula.obf;

/**
 * 首页 Activity 的视图约定
 */
public interface MainContract {

    interface View {
        /**
         * 必需权限都已授予
         */
        void onPermissionGranted();
    }
}
