/*
 * Base for presenters: a page's createPresenter builds one, and a Fragment that implements
 * BaseView passes itself in through attachView. The view field stays null until then.
 */
package com.hopenebula.obf;

/**
 * presenter 基类，由页面的 createPresenter 创建；实现 BaseView 的 Fragment 创建后把自己交给 attachView
 */
public abstract class BasePresenter {

    public BaseView view;

    public void attachView(BaseView view) {
        this.view = view;
    }
}
