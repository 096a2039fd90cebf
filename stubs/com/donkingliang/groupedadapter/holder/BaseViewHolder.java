package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the GroupedRecyclerViewAdapter library's view holder (library not served here):
 * a plain holder with a view lookup.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the view up on every call, where the library's holder caches found views by id.
     */
    public <T extends View> T get(int id) {
        return itemView.findViewById(id);
    }
}
