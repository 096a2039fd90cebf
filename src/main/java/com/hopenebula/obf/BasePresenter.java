package com.hopenebula.obf;

/**
 * presenter 基类，由页面的 createPresenter 创建
 */
public abstract class BasePresenter {
}
