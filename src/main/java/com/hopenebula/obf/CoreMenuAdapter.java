/*
 * Binds HomeMenuItem entries into rows inflated from a layout the caller picks, filling icon,
 * title, description and, when present, button text. Every row click goes through onItemClick,
 * which runs the item's own listener. The list is held by reference, so a caller that changes it
 * must notify the adapter.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yijin.tools.clean.R;

import java.util.List;

/**
 * 首页菜单列表：图标、标题、说明（有按钮时显示按钮文字），点击执行菜单项的点击动作
 */
public class CoreMenuAdapter extends RecyclerView.Adapter<CoreMenuAdapter.Holder> {

    public final Context context;
    /**
     * The row layout must contain item_icon, item_title and item_desc, which are used without null
     * checks; item_button may be absent.
     */
    public final int layoutId;
    public List<HomeMenuItem> items;

    public CoreMenuAdapter(Context context, int layoutId, List<HomeMenuItem> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeMenuItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        // Layouts without item_button leave this field null, so the button text is set only when
        // that view exists.
        if (holder.button != null) {
            holder.button.setText(item.getButtonText());
        }
        // The lambda captures the item bound at this position, so a recycled holder gets a
        // listener for its new item.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * An item without a listener, such as a tool menu entry built with null, makes the click do
     * nothing here; subclasses can override this.
     */
    public void onItemClick(HomeMenuItem item, View view) {
        if (item.getOnClickListener() != null) {
            item.getOnClickListener().onClick(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final TextView button;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            title = view.findViewById(R.id.item_title);
            description = view.findViewById(R.id.item_desc);
            // findViewById returns null when the inflated layout has no item_button.
            button = view.findViewById(R.id.item_button);
        }
    }
}
