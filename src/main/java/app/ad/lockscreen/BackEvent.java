package app.ad.lockscreen;

/**
 * 功能页返回事件
 */
public class BackEvent {
}
