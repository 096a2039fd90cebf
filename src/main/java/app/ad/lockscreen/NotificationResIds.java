/*
 * Holds four resource IDs as compile-time constants with consecutive values. Look each one up
 * through the matching Resources getter.
 */
package app.ad.lockscreen;

/**
 * 资源 ID 常量
 */
public final class NotificationResIds {


    public static final int file_size_tag = 2130903040;


    public static final int network_optimize_text = 2130903041;


    public static final int notification_title = 2130903042;


    public static final int video_notification_title = 2130903043;
}
