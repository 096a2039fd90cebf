package com.hopenebula.obf;

/**
 * 病毒查杀页面视图
 */
public interface VirusKillView {

    /**
     * 页面已就绪，开始扫描
     */
    void onReadyToScan();
}
