/*
 * Binds PictureItem rows into item_picture views: Glide loads the thumbnail from the path, and the
 * info line shows width x height and the formatted size. Taps go to the single listener: a picture
 * tap as a view action with step 0, and a check tap as a select action with step +1 or -1. The
 * selection state is stored on the PictureItem itself.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ad.lockscreen.PictureItem;
import app.ad.lockscreen.SizeFormatter;
import com.yijin.tools.clean.R;

import java.util.List;

/**
 * 图片列表：缩略图、宽高与大小、勾选框；点图片为查看，点勾选框为选中或取消
 */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PictureItem> items;
    /**
     * Must be set before any row is tapped, because the click lambdas call it without a null
     * check.
     */
    public PictureActionListener listener;

    public PictureAdapter(Context context, List<PictureItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(PictureActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because ViewHolder is abstract; nothing is cached, so each
        // bind looks up its views again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final PictureItem item = items.get(position);
        ImageView image = holder.itemView.findViewById(R.id.picture_image);
        Glide.with(context).load(item.path).into(image);
        ((TextView) holder.itemView.findViewById(R.id.picture_info)).setText(item.width + "x" + item.height
                + "  " + SizeFormatter.format(item.size).getText());
        final CheckBox check = holder.itemView.findViewById(R.id.picture_check);
        // Reset from the item on every bind, because a recycled row keeps the previous item's
        // checked state.
        check.setChecked(item.selected);
        // getAdapterPosition is read at click time, so the reported position follows any later
        // inserts or removals.
        image.setOnClickListener(v -> listener.onPictureAction(item, "CLICK_PICTURE_SHOW",
                holder.getAdapterPosition(), 0));
        check.setOnClickListener(v -> {
            // The checkbox has already toggled when the click arrives, and its state is copied to
            // the item; for example, checking an unchecked row reports step 1.
            item.selected = check.isChecked();
            listener.onPictureAction(item, "CLICK_PICTURE_SELECT", holder.getAdapterPosition(),
                    item.selected ? 1 : -1);
        });
    }
}
