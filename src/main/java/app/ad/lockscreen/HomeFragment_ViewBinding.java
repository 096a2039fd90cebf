/*
 * Connects HomeFragment's fields to views in the fragment's layout. The constructor looks up each
 * view by id in source, the inflated root, stores most of them in target and routes the clicks of
 * a subset to onViewClicked; unbind undoes both. unbind may run once when the views are dropped,
 * since a second call throws.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.mvp2.widget.smoothscroller.SmoothRecycleView;
import com.yijin.tools.clean.widget.HeaderView;
import com.yijin.tools.clean.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds HomeFragment's views; each @OnClick view goes through DebouncingOnClickListener to
 * onViewClicked. unbind() reverses this and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime and null after unbind; the click listeners read this field when
   * a click arrives.
   */
  public HomeFragment target;

  /**
   * Every view given a click listener, kept so unbind can remove each listener. This includes the
   * five clickable views that have no field.
   */
  public final List<View> clickViews = new ArrayList<>();

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // source, so a layout missing any of these ids fails here. The AsType variants also cast and
    // fail if the view has another class.
    target.ivArticleIcon = Utils.findRequiredViewAsType(source, R.id.iv_article_icon, "field 'ivArticleIcon'", ImageView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.rvCoreMenu = Utils.findRequiredViewAsType(source, R.id.rv_core_menu, "field 'rvCoreMenu'", RecyclerView.class);
    target.rlArticles = Utils.findRequiredViewAsType(source, R.id.rl_articles, "field 'rlArticles'", RelativeLayout.class);
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_Articles, "field 'rvArticles'", SmoothRecycleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.tvRubbishSize = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'tvRubbishSize'", RiseNumberTextView.class);
    target.tvRubbishSizeLabel = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_size_label, "field 'tvRubbishSizeLabel'", TextView.class);
    target.mRubbishDetails = Utils.findRequiredViewAsType(source, R.id.home_rubbish_details, "field 'mRubbishDetails'", TextView.class);
    // clickable finds the view and wires its click, then castView narrows it to TextView; the
    // description names both the field and onViewClicked, so a failure says which binding broke.
    target.tvToClean = Utils.castView(clickable(source, R.id.tv_to_clean, "field 'tvToClean' and method 'onViewClicked'"), R.id.tv_to_clean, "field 'tvToClean'", TextView.class);
    target.mCleanTip = Utils.findRequiredViewAsType(source, R.id.clean_tip, "field 'mCleanTip'", TextView.class);
    target.mImageCleanResult = Utils.castView(clickable(source, R.id.img_clean_result, "field 'mImageCleanResult' and method 'onViewClicked'"), R.id.img_clean_result, "field 'mImageCleanResult'", ImageView.class);
    target.ivRubbishAnim = Utils.castView(clickable(source, R.id.iv_rubbish_anim, "field 'ivRubbishAnim' and method 'onViewClicked'"), R.id.iv_rubbish_anim, "field 'ivRubbishAnim'", ImageView.class);
    target.mCleanBg = Utils.findRequiredViewAsType(source, R.id.clean_bg, "field 'mCleanBg'", ImageView.class);
    target.layoutRubbishContent = Utils.findRequiredViewAsType(source, R.id.layout_rubbish_content, "field 'layoutRubbishContent'", RelativeLayout.class);
    target.mAnimTopImg = Utils.findRequiredViewAsType(source, R.id.anim_top_img, "field 'mAnimTopImg'", ImageView.class);
    target.mAnimBottomImg = Utils.castView(clickable(source, R.id.anim_bottom_img, "field 'mAnimBottomImg' and method 'onViewClicked'"), R.id.anim_bottom_img, "field 'mAnimBottomImg'", ImageView.class);
    target.mSimilarImg1 = Utils.findRequiredViewAsType(source, R.id.similar_img1, "field 'mSimilarImg1'", ImageView.class);
    target.mSimilarImg2 = Utils.findRequiredViewAsType(source, R.id.similar_img2, "field 'mSimilarImg2'", ImageView.class);
    target.mSimilarImg3 = Utils.findRequiredViewAsType(source, R.id.similar_img3, "field 'mSimilarImg3'", ImageView.class);
    target.mSimilarImg4 = Utils.findRequiredViewAsType(source, R.id.similar_img4, "field 'mSimilarImg4'", ImageView.class);
    target.mSimilarNum = Utils.findRequiredViewAsType(source, R.id.similar_img_more, "field 'mSimilarNum'", TextView.class);
    target.mLayoutSimilarImg4 = Utils.findRequiredView(source, R.id.layout_similar_img_more, "field 'mLayoutSimilarImg4'");
    // Stored as a plain View, with no cast.
    target.mLayoutSimilarImgGroup = clickable(source, R.id.layout_similar_img_group, "field 'mLayoutSimilarImgGroup' and method 'onViewClicked'");
    target.mSimilarSize = Utils.findRequiredViewAsType(source, R.id.similar_size, "field 'mSimilarSize'", TextView.class);
    target.mZipImgSize = Utils.findRequiredView(source, R.id.zip_img_size, "field 'mZipImgSize'");
    target.mZipImgTag = Utils.findRequiredView(source, R.id.zip_img_tag, "field 'mZipImgTag'");
    target.mZipImgMore = Utils.findRequiredViewAsType(source, R.id.zip_img_more, "field 'mZipImgMore'", TextView.class);
    target.mZipSize = Utils.findRequiredViewAsType(source, R.id.zip_size, "field 'mZipSize'", TextView.class);
    target.funBg = Utils.findRequiredView(source, R.id.home_fun_bg, "field 'funBg'");
    target.homeHeader = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'homeHeader'", HeaderView.class);
    target.mBottomText = Utils.findRequiredViewAsType(source, R.id.home_bottom_text, "field 'mBottomText'", TextView.class);
    target.mBottomButton = Utils.castView(clickable(source, R.id.home_bottom_button, "field 'mBottomButton' and method 'onViewClicked'"), R.id.home_bottom_button, "field 'mBottomButton'", TextView.class);
    target.mBigFileDesc = Utils.findRequiredViewAsType(source, R.id.big_file_desc, "field 'mBigFileDesc'", TextView.class);
    target.rvMoreMenu = Utils.findRequiredViewAsType(source, R.id.rv_tool_menu, "field 'rvMoreMenu'", RecyclerView.class);
    target.layoutTheme = Utils.findRequiredViewAsType(source, R.id.layout_theme, "field 'layoutTheme'", RelativeLayout.class);
    // RedEnvelopeFloatingButton resolves to this package, so floatview_main in the layout must be
    // of that class.
    target.mMainFloatingButton = Utils.findRequiredViewAsType(source, R.id.floatview_main, "field 'mMainFloatingButton'", RedEnvelopeFloatingButton.class);
    // These five views only forward clicks. No field holds them, so onViewClicked can tell them
    // apart only through the view it receives.
    clickable(source, R.id.clean_big_file_layout, "method 'onViewClicked'");
    clickable(source, R.id.big_file_clean_button, "method 'onViewClicked'");
    clickable(source, R.id.zip_header, "method 'onViewClicked'");
    clickable(source, R.id.layout_zip_img_group, "method 'onViewClicked'");
    clickable(source, R.id.similar_header, "method 'onViewClicked'");
  }

  /**
   * Shared by every click binding: a required lookup, a record in clickViews for unbind, and a
   * listener forwarding to target.onViewClicked. The view is returned so callers can cast or store
   * it.
   */
  private View clickable(View source, int id, String who) {
    View view = Utils.findRequiredView(source, id, who);
    clickViews.add(view);
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread has finished with the current one, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the binding's target field at click time; after unbind removes the listeners, this
        // code is no longer reached.
        target.onViewClicked(v);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind has already run; the exception reports a double unbind instead of
    // silently repeating it.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first; the local copy still lets the fields below be nulled.
    this.target = null;

    // Nulling the fields lets fragment code see that a view is gone; ButterKnife's
    // ButtonScaleListener counterpart here, ButtonScaleListener, stops its replay loop once
    // tvToClean is null.
    target.ivArticleIcon = null;
    target.llMenu = null;
    target.rvCoreMenu = null;
    target.rlArticles = null;
    target.rvArticles = null;
    target.mScrollView = null;
    target.tvRubbishSize = null;
    target.tvRubbishSizeLabel = null;
    target.mRubbishDetails = null;
    target.tvToClean = null;
    target.mCleanTip = null;
    target.mImageCleanResult = null;
    target.ivRubbishAnim = null;
    target.mCleanBg = null;
    target.layoutRubbishContent = null;
    target.mAnimTopImg = null;
    target.mAnimBottomImg = null;
    target.mSimilarImg1 = null;
    target.mSimilarImg2 = null;
    target.mSimilarImg3 = null;
    target.mSimilarImg4 = null;
    target.mSimilarNum = null;
    target.mLayoutSimilarImg4 = null;
    target.mLayoutSimilarImgGroup = null;
    target.mSimilarSize = null;
    target.mZipImgSize = null;
    target.mZipImgTag = null;
    target.mZipImgMore = null;
    target.mZipSize = null;
    target.funBg = null;
    target.homeHeader = null;
    target.mBottomText = null;
    target.mBottomButton = null;
    target.mBigFileDesc = null;
    target.rvMoreMenu = null;
    target.layoutTheme = null;
    target.mMainFloatingButton = null;

    // Listeners are removed so that a view outliving the binding cannot call onViewClicked on a
    // fragment whose fields are now null; clearing the list releases the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
