/*
 * Fills HomeActivity's view fields from the layout and clears them again in unbind; it registers
 * no click listeners. Every lookup is required, so a missing id stops construction with an
 * exception naming the field, and a view of the wrong class fails the cast.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.airbnb.lottie.LottieAnimationView;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.mvp2.widget.BottomNavigationView;
import com.yijin.tools.clean.widget.SuperViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 首页 Activity 视图绑定
 */
public class HomeActivity_ViewBinding implements Unbinder {

    public HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // With no explicit root, the window's decor view is searched; it holds all the content set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // target is stored first; unbind uses it both to find the fields to clear and to detect a
        // second call.
        this.target = target;
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", SuperViewPager.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.mAdElementFullScreenImg = Utils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
        target.mSplashLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
        target.mLoadingAnim = Utils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingAnim'", LottieAnimationView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
        target.vMainLine = Utils.findRequiredView(source, R.id.v_main_line, "field 'vMainLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind throws instead of running a second time.
        this.target = null;
        target.mainViewPager = null;
        target.bottomNavigationView = null;
        target.mAdElementFullScreenImg = null;
        target.mSplashLayoutAd = null;
        target.mLoadingAnim = null;
        target.mLoadingLayout = null;
        target.vMainLine = null;
    }
}
