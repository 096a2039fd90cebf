/*
 * Minimal page contract that presenters use to reach the hosting Activity.
 */
package com.hopenebula.obf;

import android.app.Activity;

/**
 * 页面视图接口
 */
public interface BaseView {

    Activity getActivity();
}
