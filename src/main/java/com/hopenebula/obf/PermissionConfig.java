/*
 * Alias of PermissionGroups.REQUIRED that refers to the same array, not to a copy.
 */
package com.hopenebula.obf;

/**
 * 首页申请的权限
 */
public class PermissionConfig {

    public static final String[] PERMISSIONS = PermissionGroups.REQUIRED;
}
