/*
 * Holds a single drawable resource ID as a compile-time constant.
 */
package app.ad.lockscreen;

/**
 * 图标资源类
 */
public final class DrawableResIds {


    public static final int ic_launcher = 2131623936;
}
