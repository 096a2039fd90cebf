/*
 * Tells its view to start scanning on the main looper's next turn, not during construction.
 */
package com.hopenebula.obf;

import android.os.Handler;
import android.os.Looper;

/**
 * 病毒查杀 presenter：页面启动后通知视图开始扫描
 */
public class VirusKillPresenter extends BasePresenter {

    public final VirusKillView view;

    public VirusKillPresenter(VirusKillView view) {
        this.view = view;
        // 创建于 onCreateView，视图初始化之后再开始
        new Handler(Looper.getMainLooper()).post(view::onReadyToScan);
    }
}
