/*
 * Home tool menu adapter. It starts with an empty list, and setItems swaps in the real items and
 * redraws. Item clicks from the base adapter are passed to the registered listener without the
 * clicked view.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.view.View;

import com.yijin.tools.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页工具菜单列表，点击交给 OnItemClickListener
 */
public class ToolMenuAdapter extends CoreMenuAdapter {

    public interface OnItemClickListener {
        void onItemClick(HomeMenuItem item);
    }

    public OnItemClickListener listener;

    public ToolMenuAdapter(Activity activity) {
        super(activity, R.layout.item_home_tool_menu, new ArrayList<>());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HomeMenuItem> list) {
        // Keeps the caller's list reference, so later changes to that list show up after the next
        // refresh.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(HomeMenuItem item, View view) {
        // Clicks before a listener is set are dropped.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
