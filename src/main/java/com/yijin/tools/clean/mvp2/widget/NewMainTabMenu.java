/*
 * One bottom tab with a badge, icon and title stacked vertically. Chained setters store icons,
 * colors and checked state, and the shared refresh applies whichever icon and color match the
 * checked state. Because every state-changing setter calls refresh, they can be called in any
 * order.
 */
package com.yijin.tools.clean.mvp2.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 底部导航的一个标签：图标、标题、文字颜色（普通/选中）、热门标记、角标
 */
public class NewMainTabMenu extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView badgeView;
    public int normalIcon;
    public int pressedIcon;
    /**
     * Colors are color resource ids, not ARGB values. refresh resolves them through ContextCompat.
     */
    public int normalColor = android.R.color.darker_gray;
    public int pressedColor = android.R.color.holo_blue_dark;
    /**
     * Only stored here. Nothing in this class changes the tab's appearance when it is set.
     */
    public boolean hot;
    public boolean checked;
    public OnTabClickListener onTabClickListener;

    public NewMainTabMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBackgroundColor(Color.RED);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public NewMainTabMenu setTitle(int title) {
        // Takes a string resource id.
        titleView.setText(title);
        return this;
    }

    public NewMainTabMenu setIcons(int normal, int pressed) {
        normalIcon = normal;
        pressedIcon = pressed;
        return refresh();
    }

    public NewMainTabMenu setTextColors(int normal, int pressed) {
        normalColor = normal;
        pressedColor = pressed;
        return refresh();
    }

    public NewMainTabMenu setHot(boolean hot) {
        this.hot = hot;
        return this;
    }

    public NewMainTabMenu setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public NewMainTabMenu setChecked(boolean checked) {
        this.checked = checked;
        return refresh();
    }

    public NewMainTabMenu showBadge(int count) {
        badgeView.setText(String.valueOf(count));
        // A count of zero or less hides the badge, although its text is still updated.
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
        return this;
    }

    private NewMainTabMenu refresh() {
        // Icons stay unset until setIcons provides a non-zero normal icon.
        if (normalIcon != 0) {
            iconView.setImageResource(checked ? pressedIcon : normalIcon);
        }
        titleView.setTextColor(ContextCompat.getColor(getContext(), checked ? pressedColor : normalColor));
        return this;
    }
}
