/*
 * Keeps one shared set of state names for the whole process. Callers add names to the public set
 * directly, and clear removes one name, doing nothing if it is absent.
 */
package com.hopenebula.obf;

import java.util.HashSet;
import java.util.Set;

/**
 * 广告状态记录（如首页定时广告是否待展示）
 */
public class AdStateTracker {

    private static final AdStateTracker INSTANCE = new AdStateTracker();

    public final Set<String> states = new HashSet<>();

    public static AdStateTracker getInstance() {
        return INSTANCE;
    }

    public void clear(String state) {
        states.remove(state);
    }
}
