package app.ad.lockscreen;

/**
 * 资源 ID 常量
 */
public final class StringResIds {


    /**
     * Single string resource id.
     */
    public static final int mtrl_badge_content_description = 2131689472;
}
