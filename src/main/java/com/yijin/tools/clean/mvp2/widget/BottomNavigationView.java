/*
 * Horizontal bar of NewMainTabMenu tabs sharing the width equally. A click checks that tab,
 * unchecks the rest and reports the tab's index to its own listener. setCurrentTab changes the
 * checked tab without calling any listener.
 */
package com.yijin.tools.clean.mvp2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航：标签等分排列，点击标签选中它并回调标签的监听（带标签位置）
 */
public class BottomNavigationView extends LinearLayout {

    public final List<NewMainTabMenu> tabs = new ArrayList<>();

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(NewMainTabMenu tab) {
        tabs.add(tab);
        // Zero width with weight 1 splits the width equally among all tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(v -> {
            selectTab(tab);
            if (tab.onTabClickListener != null) {
                // The index comes from insertion order in tabs, so the first added tab reports 0.
                tab.onTabClickListener.onTabClick(indexOfTab(tab));
            }
        });
    }

    public int indexOfTab(NewMainTabMenu tab) {
        return tabs.indexOf(tab);
    }

    public void selectTab(NewMainTabMenu tab) {
        for (NewMainTabMenu each : tabs) {
            // Exactly one tab ends up checked if the given tab is in the list. A tab that was
            // never added leaves all tabs unchecked.
            each.setChecked(each == tab);
        }
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < tabs.size()) {
            selectTab(tabs.get(position));
        }
    }

    public void showBadge(NewMainTabMenu tab, int count) {
        tab.showBadge(count);
    }
}
