/*
 * Binds the similar-picture screen's header and list views to its fields, searching the decor view
 * when no root is given, and nulls them on unbind. A missing or wrongly typed view throws while
 * binding, and a second unbind throws because the target is already cleared.
 */
package app.ad.lockscreen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

public class SimilarPictureActivity_ViewBinding implements Unbinder {
  public SimilarPictureActivity target;

  @UiThread
  public SimilarPictureActivity_ViewBinding(SimilarPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarPictureActivity_ViewBinding(SimilarPictureActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.similar_picture_header, "field 'headerView'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecycleView = null;
  }
}
