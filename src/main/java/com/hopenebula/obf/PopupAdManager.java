/*
 * Singleton that holds one registered callback: an activity that implements Callback becomes the
 * receiver, and registering any other activity clears it.
 */
package com.hopenebula.obf;

import android.app.Activity;

/**
 * 弹窗广告管理：页面注册后接收弹窗广告的展示、关闭与失败（广告服务不在本程序内，不会弹出）
 */
public class PopupAdManager {

    public interface Callback {
        void close();

        void fail(int errorCode, String errorMsg);

        void show();
    }

    private static final PopupAdManager INSTANCE = new PopupAdManager();

    public Callback callback;
    public boolean autoShow;

    public static PopupAdManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity, boolean autoShow) {
        this.callback = activity instanceof Callback ? (Callback) activity : null;
        this.autoShow = autoShow;
    }

    /**
     * Drops the callback so the manager no longer refers to the activity; autoShow keeps its
     * value.
     */
    public void release() {
        callback = null;
    }
}
