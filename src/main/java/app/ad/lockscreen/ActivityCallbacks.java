/*
 * Keeps MainApplication's count of started activities: each start adds one and each stop removes
 * one. An activity that MainApplication.checkSpecialActivity flags is never counted. The other
 * lifecycle callbacks are empty.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 统计前台 Activity 数，白名单页面不计入
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public final MainApplication app;

    public ActivityCallbacks(MainApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The same check runs on stop, so an activity counted on start is uncounted on stop; if
        // the check answered differently at the two points, the count would drift by one.
        if (!MainApplication.checkSpecialActivity(app, activity)) {
            MainApplication.incrementActivityCount(app);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!MainApplication.checkSpecialActivity(app, activity)) {
            MainApplication.decrementActivityCount(app);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
