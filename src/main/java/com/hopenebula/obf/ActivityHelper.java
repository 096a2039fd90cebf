/*
 * Closes the given activity and those below it in its task that share its affinity. A context that
 * is not an Activity is ignored.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.content.Context;

/**
 * Activity 帮助类
 */
public class ActivityHelper {

    /**
     * 结束 context 所在的整个任务栈
     */
    public static void finishTask(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
