/*
 * Item decoration that gives every non-header cell of ShortVideoDetailActivity's grid half the
 * spacing on each side, so neighbouring cells end up one full spacing apart.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hopenebula.obf.CleanDetailAdapter;

/**
 * 短视频网格的格子间距（dp）；组标题行不留间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public ShortVideoDetailActivity activity;
    public int spacing;

    public GridSpacingDecoration(ShortVideoDetailActivity activity, Context context, int spacingDp) {
        this.activity = activity;
        // Converts dp to pixels, rounded: 8 dp at density 2.75 gives 22 px, or 11 per side. An odd
        // value loses a pixel, since 9 px gives 4 per side.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, and header rows keep zero
        // offsets. This check needs activity.adapter to be set.
        if (position == RecyclerView.NO_POSITION
                || activity.adapter.getItemViewType(position) == CleanDetailAdapter.TYPE_HEADER) {
            return;
        }
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
