/*
 * Accessibility service that handles only window-state-change events. It records in hasWindowEvent
 * that at least one such event has arrived, and nothing here resets the flag.
 */
package app.ad.lockscreen;

import android.view.accessibility.AccessibilityEvent;

import com.mobi.tool.accessibility.AutoCoreService;

/**
 * @desc 无障碍服务
 *
 */
public class MyAccessService extends AutoCoreService {
    public static final String TAG = "MyAccessService";
    public boolean hasWindowEvent = false;

    @Override
    public void a(AccessibilityEvent event) {
        // All other event types fall through with no effect.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if (!hasWindowEvent) {
                hasWindowEvent = true;
            }
        }
    }
}
