/*
 * Maps route path strings to activity classes so pages can be opened by path. init reads the
 * activities declared in the app's own package info, loads each class by name and records those
 * carrying @RoutePath under their path. init must run before find, or every lookup misses. build
 * hands this router and a path to a RouteRequest, and find resolves the path to a class.
 */
package com.hopenebula.obf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面路由：路径 -> 带 @RoutePath 的 Activity
 */
public class Router {

    public static final String TAG = "Router";
    private static final Router INSTANCE = new Router();

    /**
     * Filled only by init. If two activities declare the same path, the one listed later in the
     * package info overwrites the earlier one.
     */
    public final Map<String, Class<?>> routes = new HashMap<>();
    /**
     * Application context, not the one passed in, so the caller's context is not held for the life
     * of the process.
     */
    public Context appContext;

    public static Router getInstance() {
        return INSTANCE;
    }

    /**
     * 收集清单中声明的、带 @RoutePath 的 Activity
     */
    public static synchronized void init(Context context) {
        INSTANCE.appContext = context.getApplicationContext();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // A package with no declared activities yields a null array, which is treated as empty
            // so the loop does nothing.
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                try {
                    Class<?> cls = Class.forName(info.name);
                    RoutePath routePath = cls.getAnnotation(RoutePath.class);
                    if (routePath != null) {
                        INSTANCE.routes.put(routePath.path(), cls);
                    }
                } catch (ClassNotFoundException e) {
                    // A missing class skips only that activity, and the remaining activities are
                    // still registered.
                    Log.e(TAG, "no class " + info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no routes are added and every later find returns null.
            Log.e(TAG, "init failed", e);
        }
    }

    public RouteRequest build(String path) {
        return new RouteRequest(this, path);
    }

    /**
     * 路径对应的页面，没有时记录丢失并返回 null
     */
    public synchronized Class<?> find(String path) {
        // A null result means the path was never registered or init has not run, and the caller
        // gets null after the warning.
        Class<?> cls = routes.get(path);
        if (cls == null) {
            Log.w(TAG, "route lost: " + path);
        }
        return cls;
    }
}
