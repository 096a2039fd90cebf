/*
 * Shows audio files as one grouped list: a header row with the count, total size and a select-all
 * box, then one row per file. Selection lives on each FileInfo.selected. Every change refreshes
 * the whole list and reports the selection state to the hosting AudioManagerView.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.yijin.tools.clean.R;

import app.ad.lockscreen.SizeFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 音频列表：一组，组头勾选全部，子项逐个勾选；选择变化时交给页面更新删除按钮
 */
public class AudioAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The list is kept and mutated in place; getChildren hands out this same instance.
     */
    public final List<FileInfo> children = new ArrayList<>();

    public AudioAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the given files into the adapter's own list, so later changes to the caller's list do
     * not show here.
     */
    public void setData(List<FileInfo> files) {
        children.clear();
        children.addAll(files);
        notifySelectionChanged();
    }

    public void removeFiles(HashSet<String> paths) {
        // Walks backwards so that removing index i never shifts an entry that has not been visited
        // yet.
        for (int i = children.size() - 1; i >= 0; i--) {
            if (paths.contains(children.get(i).getPath())) {
                children.remove(i);
            }
        }
        notifySelectionChanged();
    }

    public List<FileInfo> getChildren() {
        return children;
    }

    public List<FileInfo> getSelectedItems() {
        List<FileInfo> selected = new ArrayList<>();
        for (FileInfo info : children) {
            if (info.selected) {
                selected.add(info);
            }
        }
        return selected;
    }

    /**
     * mContext must implement AudioManagerView, or the cast throws. The event's first flag means
     * every file is selected and the second means at least one is. With 3 files: 3 selected gives
     * (true, true), 1 gives (false, true), and none or an empty list gives (false, false).
     */
    private void notifySelectionChanged() {
        int count = getSelectedItems().size();
        notifyDataSetChanged();
        ((AudioManagerView) mContext).updateDeleteButton(
                new SelectionEvent(count > 0 && count == children.size(), count > 0));
    }

    @Override
    public int getGroupCount() {
        // An empty list yields no group, so no header with its select-all box is bound.
        return children.isEmpty() ? 0 : 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Header and child rows share one layout and fill the same name, size and check views.
        return R.layout.item_audio_file;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_audio_file;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Sums all file sizes for the header, whatever the selection.
        long total = 0;
        for (FileInfo info : children) {
            total += info.size;
        }
        ((TextView) holder.get(R.id.file_name)).setText(mContext.getString(R.string.my_audio) + " (" + children.size() + ")");
        ((TextView) holder.get(R.id.file_size)).setText(SizeFormatter.format(total).toString());
        CheckBox check = holder.get(R.id.file_check);
        // Computed at bind time. Each selection change calls notifyDataSetChanged and rebinds the
        // header, so the captured value stays current for the click below.
        final boolean all = getSelectedItems().size() == children.size();
        check.setChecked(all);
        // The click inverts the bound state for all files: when all are selected it clears them,
        // otherwise it selects every file.
        check.setOnClickListener(v -> {
            for (FileInfo info : children) {
                info.selected = !all;
            }
            notifySelectionChanged();
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final FileInfo info = children.get(childPosition);
        ((TextView) holder.get(R.id.file_name)).setText(info.getName());
        ((TextView) holder.get(R.id.file_size)).setText(SizeFormatter.format(info.size).toString());
        CheckBox check = holder.get(R.id.file_check);
        check.setChecked(info.selected);
        // Toggles the FileInfo captured for this row, then refreshes the list and the delete
        // button state.
        check.setOnClickListener(v -> {
            info.selected = !info.selected;
            notifySelectionChanged();
        });
    }
}
