/*
 * A ViewPager subclass whose only constructor hands the context and XML attributes straight to
 * ViewPager, adding no behaviour.
 */
package com.yijin.tools.clean.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页分页容器
 */
public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
