package com.hopenebula.obf;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 防连点的点击监听（同一帧内只响应一次），子类实现 doClick
 */
public abstract class DebouncingClickListener extends DebouncingOnClickListener {
}
