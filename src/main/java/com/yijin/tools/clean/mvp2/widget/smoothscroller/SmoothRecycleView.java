/*
 * RecyclerView subclass that only adds the two-argument constructor needed for inflation from
 * layout XML.
 */
package com.yijin.tools.clean.mvp2.widget.smoothscroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页资讯列表
 */
public class SmoothRecycleView extends RecyclerView {

    public SmoothRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
