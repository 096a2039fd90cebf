/*
 * Flattens a CleanGroupInfo into one grid list in which each group is a full-width header row
 * followed by one cell per file. locate turns a list position into a group index and a file index,
 * and item count, view type and binding all depend on it. Ticking a file changes its select flag,
 * adds or subtracts its size from both the group's and the overall selected size, refreshes the
 * list and then calls checkedListener.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.lockscreen.SizeFormatter;
import com.bumptech.glide.Glide;
import com.yijin.tools.clean.R;

/**
 * 分组文件网格：每组一行标题（占满一行），其后是文件格子；勾选文件时更新组和总的已选大小，
 * 再通知 checkedListener
 */
public class CleanDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FILE = 1;
    /** fileType：视频，格子显示视频画面 */
    public static final int FILE_VIDEO = 1;

    /**
     * 分组标题由页面提供
     */
    public interface Listener {
        String getTitle(int position);
    }

    public Context context;
    /**
     * String resource formatted with the group's file count and a formatted size.
     */
    public int subTitleRes;
    public int fileType;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public Listener listener;
    public CleanGroupInfo groupInfo;
    /**
     * Switches every header between showing the selected size and the total size.
     */
    public boolean hasSelection;

    public CleanDetailAdapter(Context context, int subTitleRes, int fileType,
                              CompoundButton.OnCheckedChangeListener checkedListener, Listener listener) {
        this.context = context;
        this.subTitleRes = subTitleRes;
        this.fileType = fileType;
        this.checkedListener = checkedListener;
        this.listener = listener;
    }

    public void setGroupInfo(CleanGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public boolean hasSelection() {
        return hasSelection;
    }

    /**
     * 有选中时组标题显示已选大小，否则显示总大小
     */
    public void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Each group adds one header row plus its files. Groups of 2 and 3 files give 3 + 4 = 7
        // rows, and a null groupInfo gives 0.
        for (int i = 0; groupInfo != null && i < groupInfo.getGroups().size(); i++) {
            count += 1 + groupInfo.getGroups().valueAt(i).getFiles().size();
        }
        return count;
    }

    /**
     * 位置对应的 {组下标, 组内文件下标}，标题行的文件下标为 -1
     */
    private int[] locate(int position) {
        // Subtracts each group's rows until the position falls inside one. With groups of 2 and 3
        // files, position 4 gives 4 - 3 = 1 in group 1, so {1, 0}, the first file of the second
        // group. Position 3 gives {1, -1}, the second header, and position 0 gives {0, -1}.
        for (int i = 0; i < groupInfo.getGroups().size(); i++) {
            int size = groupInfo.getGroups().valueAt(i).getFiles().size();
            if (position <= size) {
                return new int[] {i, position - 1};
            }
            position -= size + 1;
        }
        // Only reached for a position at or past getItemCount().
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        // Calls locate, which walks the groups from the start, so each call costs time in
        // proportion to the number of groups.
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_FILE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Span sizes only change under a GridLayoutManager; with any other layout manager headers
        // lay out like ordinary cells.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header takes the full span count so it sits on its own row, and each file
                    // takes one cell.
                    return getItemViewType(position) == TYPE_HEADER ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_clean_detail_header : R.layout.item_clean_detail_file;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        final CleanItemGroup group = groupInfo.getGroups().valueAt(index[0]);
        View view = holder.itemView;
        if (index[1] < 0) {
            ((TextView) view.findViewById(R.id.clean_group_title)).setText(listener.getTitle(index[0]));
            // The group's selected or total size, depending on the adapter-wide hasSelection flag,
            // not on this group's own selection.
            long size = hasSelection ? group.getSelectedSize() : group.getTotalSize();
            ((TextView) view.findViewById(R.id.clean_group_sub_title)).setText(context.getString(subTitleRes,
                    group.getFiles().size(), SizeFormatter.formatSize(size).toString()));
            return;
        }
        // group and file are final so the click listener below updates the objects this row was
        // bound to.
        final CleanFile file = group.getFiles().get(index[1]);
        if (fileType == FILE_VIDEO) {
            Glide.with(context).load(file.getPath()).into((ImageView) view.findViewById(R.id.clean_file_thumb));
        }
        ((TextView) view.findViewById(R.id.clean_file_size)).setText(SizeFormatter.formatSize(file.getSize()).toString());
        final CheckBox checkBox = view.findViewById(R.id.clean_file_check);
        checkBox.setChecked(file.isSelect());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already flipped itself when onClick runs, so isChecked returns
                // the new state.
                boolean checked = checkBox.isChecked();
                // Signed change for both running totals: ticking a 1024-byte file adds 1024 to the
                // group and to the overall selected size, and unticking subtracts 1024.
                long delta = checked ? file.getSize() : -file.getSize();
                file.setSelect(checked);
                group.setSelectedSize(group.getSelectedSize() + delta);
                groupInfo.setSelectedSize(groupInfo.getSelectedSize() + delta);
                // A full refresh, so the header sub-title shows the new group size.
                notifyDataSetChanged();
                // Called after the totals change, so a listener that reads groupInfo sees the
                // updated selected size.
                checkedListener.onCheckedChanged(checkBox, checked);
            }
        });
    }
}
