/*
 * Immutable event that carries a single int page value.
 */
package com.hopenebula.obf;

/**
 * 首页已打开事件
 */
public class MainPageEvent {

    public final int page;

    public MainPageEvent(int page) {
        this.page = page;
    }
}
