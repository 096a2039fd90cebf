/*
 * Runnable that reads which feature a home intent asks for and starts it on HomeFragment, passing
 * the source found in "where".
 */
package app.ad.lockscreen;

import android.content.Intent;

/**
 * 处理打开首页的 Intent：extra_to_fun 指定要直接打开的功能（内存加速、网络优化），where 为来源
 */
public class DelayedIntentTask implements Runnable {

    public final HomeFragment fragment;
    public final Intent intent;

    public DelayedIntentTask(HomeFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Checked when the task runs, so a missing intent or a detached fragment does nothing; any
        // other extra_to_fun value, or none, is ignored as well.
        if (intent == null || !fragment.isAdded()) {
            return;
        }
        String toFun = intent.getStringExtra(HomeFragment.EXTRA_TO_FUN);
        String from = intent.getStringExtra("where");
        if (HomeFragment.TO_FUN_MEMORY_TAG.equals(toFun)) {
            fragment.startMemoryClean(from, false);
        } else if (HomeFragment.TO_FUN_NET_TAG.equals(toFun)) {
            fragment.startNetOptimize(from);
        }
    }
}
