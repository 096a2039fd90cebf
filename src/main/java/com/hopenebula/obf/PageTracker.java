/*
 * Reports each page visit as analytics event 100002 with the page name under the key page; for
 * example, track("home") sends {page=home}.
 */
package com.hopenebula.obf;

import com.mobi.sdk.join.BaseApplication;

import java.util.HashMap;

/**
 * 页面进入统计
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void track(String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        EventReporter.logEventWithParams(BaseApplication.getInstance(), 100002, params);
    }
}
