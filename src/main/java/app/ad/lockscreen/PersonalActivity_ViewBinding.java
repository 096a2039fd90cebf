/*
 * Binds the header and the banner container, and connects the three clickable rows to
 * onViewClicked through DebouncingOnClickListener. Each row is kept in a field so that unbind can
 * remove its listener. The one-argument constructor uses the window's decor view as the root, and
 * a second unbind throws IllegalStateException.
 */
package app.ad.lockscreen;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  public View personalSetView;

  public View personalAboutView;

  public View personalFeedbackView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in the error.
    target.personalHeader = Utils.findRequiredViewAsType(source, R.id.personal_header, "field 'personalHeader'", HeaderView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.personal_set, "method 'onViewClicked'");
    personalSetView = view;
    // Each row gets its own listener, and each passes the clicked view on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_about, "method 'onViewClicked'");
    personalAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_feedback, "method 'onViewClicked'");
    personalFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing mBannerLayout makes BannerListener's null checks skip any banner callbacks that
    // arrive later.
    target.personalHeader = null;
    target.mBannerLayout = null;

    // Listeners are removed from the stored rows before the references are dropped.
    personalSetView.setOnClickListener(null);
    personalSetView = null;
    personalAboutView.setOnClickListener(null);
    personalAboutView = null;
    personalFeedbackView.setOnClickListener(null);
    personalFeedbackView = null;
  }
}
