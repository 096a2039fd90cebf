/*
 * Looks up the activity's four views in a root view, stores them in its fields, and sends
 * delete-button clicks to onViewClicked; unbind reverses all of this. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set when it runs.
 * Calling unbind a second time throws IllegalStateException.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;
import com.yijin.tools.clean.widget.PWheel;

public class AudioManagerActivity_ViewBinding implements Unbinder {
  public AudioManagerActivity target;

  /**
   * Kept so that unbind can remove the click listener from this button.
   */
  public View deleteView;

  @UiThread
  public AudioManagerActivity_ViewBinding(AudioManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioManagerActivity_ViewBinding(final AudioManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.audio_manager_header, "field 'headerView'", HeaderView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.m_recyc_view, "field 'mRecycView'", RecyclerView.class);
    // The delete button is fetched once and used both as the mDelete field and as the click source
    // for onViewClicked.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pb_junk, "field 'pbJunk'", PWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioManagerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views, so a repeated call fails the null check above.
    this.target = null;

    target.headerView = null;
    target.mRecycView = null;
    target.mDelete = null;
    target.pbJunk = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
