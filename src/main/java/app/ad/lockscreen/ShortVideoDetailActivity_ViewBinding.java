/*
 * Binds the short-video detail screen's views to its public fields and clears them again. The
 * one-argument constructor searches the window's decor view, so it needs the layout already set on
 * the activity. Each lookup is required and typed, so a missing id or a view of the wrong class
 * throws while binding instead of failing later. unbind nulls every field it set and can succeed
 * only once per binding.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

public class ShortVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; a null value is how a repeated unbind is detected.
   */
  public ShortVideoDetailActivity target;

  @UiThread
  public ShortVideoDetailActivity_ViewBinding(ShortVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoDetailActivity_ViewBinding(ShortVideoDetailActivity target, View source) {
    this.target = target;

    target.shortVideoDetailHeader = Utils.findRequiredViewAsType(source, R.id.short_video_detail_header, "field 'shortVideoDetailHeader'", HeaderView.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.short_video_all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because the field is typed View, so no class check is made for it.
    target.recycleBottom = Utils.findRequiredView(source, R.id.recycle_bottom, "field 'recycleBottom'");
    target.cleanButton = Utils.findRequiredViewAsType(source, R.id.short_video_clean_button, "field 'cleanButton'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.short_video_bottom, "field 'bottomLayout'", RelativeLayout.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeTextView'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_clean_data_view, "field 'noDataView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind on this instance throws.
    this.target = null;

    target.shortVideoDetailHeader = null;
    target.allCheckBox = null;
    target.recyclerView = null;
    target.recycleBottom = null;
    target.cleanButton = null;
    target.bottomLayout = null;
    target.typeTextView = null;
    target.noDataView = null;
    target.contentLayout = null;
  }
}
