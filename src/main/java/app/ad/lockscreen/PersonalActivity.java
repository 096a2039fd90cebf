/*
 * Personal settings screen that shows a banner ad and three rows leading to the settings, about
 * and feedback pages. loadData requests the banner, and BannerListener places the loaded view into
 * mBannerLayout. initView sets the header title, its color and back handling. No presenter is
 * used, since createPresenter returns null.
 */
package app.ad.lockscreen;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hopenebula.obf.AnimUtil;
import com.hopenebula.obf.BasePresenter;
import com.hopenebula.obf.Router;
import com.hopenebula.obf.ScreenUtil;
import com.mobi.inland.sdk.iad.open.IAdSDK;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.banner_layout)
    public ViewGroup mBannerLayout;
    @BindView(R.id.personal_header)
    public HeaderView personalHeader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_new;
    }

    @Override
    public void loadData() {
        // The screen width is passed in dp; the ad id and the numbers 0 and 10 are passed to the
        // banner load unchanged.
        IAdSDK.Banner.load(this, "231001", ScreenUtil.getScreenWidthDp(this), 0, 10, new BannerListener(this));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Back handling goes through HeaderBackListener, so only the header's left button and
        // title close the screen.
        personalHeader.setup(R.string.personal_setting, new HeaderBackListener(this));
        personalHeader.getHeaderTitle().setTextColor(getResources().getColor(R.color.color_333333));
    }

    @OnClick({R.id.personal_set, R.id.personal_about, R.id.personal_feedback})
    public void onViewClicked(View view) {
        // Only the three ids bound through @OnClick reach this method, so the default branch is
        // not reached by the binding.
        switch (view.getId()) {
            case R.id.personal_about:
                openAbout();
                break;
            case R.id.personal_feedback:
                openFeedback();
                break;
            case R.id.personal_set:
                openSetting();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openFeedback() {
        // Each row opens its page by route path and then plays the enter animation on this
        // activity.
        Router.getInstance().build("/clean/personal/feedback").greenChannel().navigation();
        AnimUtil.playEnterAnim(this);
    }

    private void openAbout() {
        Router.getInstance().build("/clean/about/us").greenChannel().navigation();
        AnimUtil.playEnterAnim(this);
    }

    private void openSetting() {
        Router.getInstance().build("/clean/personal/setting").greenChannel().navigation();
        AnimUtil.playEnterAnim(this);
    }
}
