package com.hopenebula.obf;

import io.reactivex.functions.Consumer;

/**
 * 事件处理（RxJava Consumer）
 */
public interface EventAction<T> extends Consumer<T> {
}
