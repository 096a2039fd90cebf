/*
 * View contract used by AppManagerPresenter: the full list is shown once, then rows are removed
 * one at a time by package name.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.BaseView;

import java.util.ArrayList;

/**
 * 应用管理页视图：显示应用列表，移除已卸载的应用
 */
public interface AppManagerView extends BaseView {

    void showApps(ArrayList<AppInfo> appList);

    void removeApp(String packageName);
}
