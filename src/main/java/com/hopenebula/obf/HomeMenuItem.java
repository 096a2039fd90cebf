/*
 * Holds one menu entry. The title is text that is already resolved, while icon, description and
 * button text are resource ids that binders pass to setText or setImageResource.
 */
package com.hopenebula.obf;

import android.view.View;

/**
 * 首页菜单项，也用作退出引导（图标、标题、说明、按钮文字与点击动作；工具菜单项以 type 区分功能）
 */
public class HomeMenuItem {

    public int icon;
    public String title;
    /**
     * A string resource id; HomePresenter chooses the done string or the descriptive string from
     * the clean state.
     */
    public int description;
    public int buttonText;
    /**
     * May be null, as it is for tool menu entries; CoreMenuAdapter then ignores the click.
     */
    public View.OnClickListener onClickListener;
    /**
     * Feature code for tool menu entries, which carry no listener; core entries use 0.
     */
    public int type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDescription() {
        return description;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public int getButtonText() {
        return buttonText;
    }

    public void setButtonText(int buttonText) {
        this.buttonText = buttonText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
