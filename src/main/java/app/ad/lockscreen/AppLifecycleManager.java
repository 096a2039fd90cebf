/*
 * Process-wide singleton that receives the system's component callbacks between start and stop and
 * logs each trim-memory level; configuration changes and low-memory calls are ignored.
 */
package app.ad.lockscreen;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

/**
 * 应用生命周期：记录系统的内存回收通知
 */
public class AppLifecycleManager implements ComponentCallbacks2 {

    private static AppLifecycleManager instance;

    public final Context context;

    private AppLifecycleManager(Context context) {
        // Only the application context is kept, so the static instance does not hold the activity
        // or service that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized AppLifecycleManager getInstance(Context context) {
        // Synchronized, so callers on two threads still share one instance; context arguments
        // after the first call are ignored.
        if (instance == null) {
            instance = new AppLifecycleManager(context);
        }
        return instance;
    }

    public void start() {
        context.registerComponentCallbacks(this);
    }

    public void stop() {
        context.unregisterComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        Log.i("AppLifecycleManager", "trim memory " + level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
