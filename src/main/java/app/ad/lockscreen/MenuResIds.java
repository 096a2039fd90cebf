/*
 * Holds one menu resource ID as a compile-time constant.
 */
package app.ad.lockscreen;

/**
 * 菜单资源类
 */
public final class MenuResIds {


    public static final int home_menu = 2131558400;
}
