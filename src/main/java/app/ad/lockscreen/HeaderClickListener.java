/*
 * Click handler for the home header's entry; it opens the news page through
 * HomeFragment.callOpenNewsInHost.
 */
package app.ad.lockscreen;

import android.view.View;

/**
 * 首页标题栏右侧入口：打开资讯页
 */
public class HeaderClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HeaderClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFragment.callOpenNewsInHost(fragment);
    }
}
