package com.mobi.tool.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * Stand-in for the maker's accessibility tool service: it hands every event to a(event).
 */
public abstract class AutoCoreService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        a(event);
    }

    @Override
    public void onInterrupt() {
    }

    public abstract void a(AccessibilityEvent event);
}
