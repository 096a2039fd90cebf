/*
 * Two end points for a subscription: when the fragment's view is destroyed, or when the fragment
 * itself is destroyed.
 */
package com.hopenebula.obf;

/**
 * Fragment 生命周期事件，供 bindUntilEvent 在该事件时结束订阅
 */
public enum FragmentLifecycle {
    DESTROY_VIEW,
    DESTROY
}
