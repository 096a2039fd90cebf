/*
 * Posted runnable that reloads home data through the fragment's presenter; it does nothing if,
 * when it runs, the fragment is detached or has no presenter.
 */
package app.ad.lockscreen;


/**
 * 页面恢复后稍晚刷新首页数据（菜单与扫描状态）
 */
public class DelayMentRefresh implements Runnable {

    public final HomeFragment fragment;

    public DelayMentRefresh(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.presenter != null) {
            fragment.presenter.loadHomeData(fragment.getContext());
        }
    }
}
