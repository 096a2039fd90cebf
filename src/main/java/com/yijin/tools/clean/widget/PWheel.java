/*
 * Progress bar that always shows an indeterminate spinner instead of a fill level.
 */
package com.yijin.tools.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 处理中的转圈进度
 */
public class PWheel extends ProgressBar {

    public PWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
