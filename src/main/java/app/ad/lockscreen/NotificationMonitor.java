/*
 * Registers the app's single notification channel, which notifications must name on Android 8.0
 * and later.
 */
package app.ad.lockscreen;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.yijin.tools.clean.R;

/**
 * 通知栏：创建应用的通知渠道
 */
public class NotificationMonitor {

    /**
     * Notifications built for this app must use this id to land in the channel.
     */
    public static final String CHANNEL_ID = "clean";

    public static void start(Context context) {
        // Below API 26 there are no channels, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists with this id is allowed, so start can be
            // called on every launch.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }
}
