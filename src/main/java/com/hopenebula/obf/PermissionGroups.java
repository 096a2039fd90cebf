package com.hopenebula.obf;

import android.Manifest;

/**
 * 权限分组
 */
public class PermissionGroups {

    /**
     * 必需权限：设备信息与存储（读取设备信息在前，结果按此顺序上报）
     */
    public static final String[] REQUIRED = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
