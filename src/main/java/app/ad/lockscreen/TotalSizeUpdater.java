/*
 * Runnable that writes a formatted total size into the activity's total-size label using a format
 * string. showApps posts it to the main looper so that the view is updated on the UI thread.
 */
package app.ad.lockscreen;

import com.yijin.tools.clean.R;

/**
 * 总大小更新 Runnable
 */
public class TotalSizeUpdater implements Runnable {
    public final AppManagerActivity activity;
    public final SizeFormatter.SizeInfo totalSize;

    public TotalSizeUpdater(AppManagerActivity activity, SizeFormatter.SizeInfo totalSize) {
        this.activity = activity;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        activity.mTotalSize.setText(activity.getString(R.string.app_uninstall_total_size, totalSize.toString()));
    }
}
