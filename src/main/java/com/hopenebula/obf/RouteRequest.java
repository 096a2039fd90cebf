/*
 * Collects a target path and extras through chained with calls, then resolves the path through
 * Router.find to an activity class when navigating. navigate starts that activity from the
 * router's application context in a new task, and navigateForResult starts it from the given
 * activity with a request code. An unknown path makes both do nothing.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 一次路由请求：路径与参数，navigate 时打开对应页面
 */
public class RouteRequest {

    public final Router router;
    public final String path;
    /**
     * Every with call adds to this bundle; when a key repeats, the last value is kept.
     */
    public final Bundle extras = new Bundle();

    public RouteRequest(Router router, String path) {
        this.router = router;
        this.path = path;
    }

    /**
     * getRequest, prepare and greenChannel return the same request unchanged, so they can sit
     * anywhere in a call chain.
     */
    public RouteRequest getRequest() {
        return this;
    }

    public RouteRequest prepare() {
        return this;
    }

    public RouteRequest greenChannel() {
        return this;
    }

    /**
     * Copies every entry of the given bundle, overwriting keys that match.
     */
    public RouteRequest withBundle(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public RouteRequest withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public RouteRequest withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteRequest withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouteRequest withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public RouteRequest withFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    private Intent intent(Context context) {
        Class<?> cls = router.find(path);
        // Null when the path has no registered class; both navigate methods check for this.
        return cls == null ? null : new Intent(context, cls).putExtras(extras);
    }

    /**
     * 以应用上下文打开页面（新任务）
     */
    public void navigate() {
        Intent intent = intent(router.appContext);
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because an application context has no task to start
            // the activity into.
            router.appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void navigation() {
        navigate();
    }

    public void navigateForResult(Activity activity, int requestCode) {
        Intent intent = intent(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
