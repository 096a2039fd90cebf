/*
 * Callbacks a home screen implements: data callbacks that the presenter calls, and start methods
 * that menu clicks call to open each clean feature. Most start methods take a from string that
 * names the entry point; HomePresenter passes home_core.
 */
package com.hopenebula.obf;

import java.util.List;

/**
 * 首页：presenter 通过 HomeView 显示扫描与菜单数据，菜单项通过 HomeView 打开各清理功能
 */
public interface HomeContract {

    interface HomeView extends BaseView {

        void onCoreMenuLoaded(List<HomeMenuItem> list);

        void onToolMenuLoaded(List<HomeMenuItem> list);

        void onArticlesLoaded(List<Article> list);

        void onExtraItemsLoaded(List<HomeMenuItem> list);

        void onScanStart();

        /**
         * HomePresenter passes canClean as total > 0, so a total of 0 is shown as nothing to
         * clean.
         */
        void refreshRubbishTotal(long total, boolean canClean);

        void onRubbishDetailsUpdated(long clearSize);

        void onAdCleanRequested(String value);

        void startRubbishClean(String from, boolean showAd, long total);

        void startMemoryClean(String from, boolean showAd);

        void startDeepClean(String from, float data);

        void startWxClean(String from);

        void startQqClean(String from);

        void startShortVideoClean(String from);

        void startUninstallClean();

        void startFileManager(String from);

        void startCpuCool(String from, boolean showAd);

        void startBatterySave(String from, boolean showAd);

        void startNetOptimize(String from);

        void startVirusScan(String from);

        void startNews(String from);
    }
}
