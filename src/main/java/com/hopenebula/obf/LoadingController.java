/*
 * Process-wide singleton that remembers the current home activity through a weak reference, so a
 * finished activity can still be collected; get() may return null.
 */
package com.hopenebula.obf;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 首页加载层的控制，持有当前首页
 */
public class LoadingController {

    private static final LoadingController INSTANCE = new LoadingController();

    public WeakReference<Activity> activity = new WeakReference<>(null);

    public static LoadingController getInstance() {
        return INSTANCE;
    }

    /**
     * Each bind replaces the previously remembered activity.
     */
    public void bind(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
