/*
 * Plain holder for four cloud switches, all false until set, each read through an is-prefixed
 * getter named after its field.
 */
package app.ad.lockscreen;

/**
 * 云控配置
 */
public class CloudConfig {

    public boolean hide_lock_disable;
    public boolean disable_app_install_check;
    public boolean disable_news;
    public boolean disable_all;

    public boolean isHide_lock_disable() {
        return hide_lock_disable;
    }

    public boolean isDisable_app_install_check() {
        return disable_app_install_check;
    }

    public boolean isDisable_news() {
        return disable_news;
    }

    public boolean isDisable_all() {
        return disable_all;
    }
}
