/*
 * Builds the home menus and pushes them, together with the rubbish scan state, to the attached
 * HomeView. loadHomeData is the single reload path. refresh first updates the clean state through
 * CleanHelper, and onFeatureCleaned first marks a feature as done, so after either reload each
 * core entry shows the right description. Clicks on core items call back into the view captured
 * when the menu was built.
 */
package com.hopenebula.obf;

import android.content.Context;

import com.yijin.tools.clean.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.lockscreen.AdLoader;
import app.ad.lockscreen.CleanHelper;
import app.ad.lockscreen.HomeFragment;
import app.ad.lockscreen.ToolMenuClickListener;

/**
 * 首页：核心菜单（按各功能的清理状态显示说明）、工具菜单，以及垃圾扫描的状态与结果
 */
public class HomePresenter extends BasePresenter {

    public final Context context;

    public HomePresenter(Context context) {
        this.context = context;
    }

    /**
     * Casts the base presenter's view field; a null field gives null, which loadHomeData checks.
     */
    public HomeContract.HomeView getView() {
        return (HomeContract.HomeView) view;
    }

    /**
     * 刷新首页数据：菜单，以及扫描中 / 扫描结果
     */
    public void loadHomeData(Context context) {
        HomeContract.HomeView view = getView();
        // Without a view or a context there is nothing to show, so the menus and the scan state
        // are both skipped.
        if (view == null || context == null) {
            return;
        }
        view.onCoreMenuLoaded(buildCoreMenu(context));
        view.onToolMenuLoaded(buildToolMenu(context));
        RubbishScanManager manager = RubbishScanManager.getInstance();
        // A running scan takes priority. Otherwise totals are shown only once the log type has
        // been scanned, and if neither holds, the rubbish area is left unchanged.
        if (manager.isScanning()) {
            view.onScanStart();
        } else if (manager.isTypeScanned(RubbishScanManager.TYPE_LOG)) {
            // For example, a total of 0 bytes reports canClean false, and any positive total
            // reports true.
            long total = manager.getTotalSize();
            view.refreshRubbishTotal(total, total > 0);
        }
    }

    public void refresh(Context context) {
        // The clean state is refreshed before the rebuild so that the menu descriptions read the
        // new state.
        CleanHelper.refreshState(context);
        loadHomeData(context);
    }

    /**
     * 某功能完成清理（type 为功能请求码）
     */
    public void onFeatureCleaned(int type) {
        // Uses the constructor context. The mark must happen before the reload, or the entry would
        // not yet show as done.
        CleanStateManager.get(context).getState().markCleaned(type);
        loadHomeData(context);
    }

    /**
     * 移除一个广告位的广告
     */
    public void cleanAd(String adId) {
        // Requires an attached view, because the result of getView() is used directly here.
        AdLoader.destroyAd(getView().getActivity(), adId);
    }

    public String getTimingAdId() {
        return CleanHelper.getHomeAdId();
    }

    private List<HomeMenuItem> buildCoreMenu(Context context) {
        // Each entry's description is home_menu_done once its feature is cleaned, and its own hint
        // otherwise; type is 0 because these entries carry their own listener.
        CleanStateManager.State state = CleanStateManager.get(context).getState();
        // The lambdas below call this captured view, not whatever view is attached when the click
        // happens.
        HomeContract.HomeView view = getView();
        List<HomeMenuItem> list = new ArrayList<>();
        // Memory and CPU cleaning started from this menu pass showAd as false.
        list.add(item(context, R.drawable.exit_action_ic_2, R.string.home_menu_memory,
                state.isMemoryCleaned() ? R.string.home_menu_done : R.string.home_menu_memory_desc, 0,
                v -> view.startMemoryClean("home_core", false)));
        list.add(item(context, R.drawable.exit_action_ic_4, R.string.clean_wx,
                state.isWxCleaned() ? R.string.home_menu_done : R.string.home_menu_wx_desc, 0,
                v -> view.startWxClean("home_core")));
        list.add(item(context, R.drawable.exit_action_ic_5, R.string.shortvideo,
                state.isShortVideoCleaned() ? R.string.home_menu_done : R.string.home_menu_short_video_desc, 0,
                v -> view.startShortVideoClean("home_core")));
        list.add(item(context, R.drawable.exit_action_ic_7, R.string.home_menu_cpu,
                state.isCpuCooled() ? R.string.home_menu_done : R.string.home_menu_cpu_desc, 0,
                v -> view.startCpuCool("home_core", false)));
        return list;
    }

    /**
     * 工具菜单，点击由 ToolMenuClickListener 按 type 打开对应功能
     */
    private List<HomeMenuItem> buildToolMenu(Context context) {
        // Entries get a null listener and a feature code as type; most codes are HomeFragment
        // request codes, and one comes from ToolMenuClickListener.
        List<HomeMenuItem> list = new ArrayList<>();
        list.add(item(context, R.drawable.exit_action_ic_1, R.string.home_tool_virus, R.string.home_tool_virus_desc,
                HomeFragment.REQUEST_VIRUS_SCAN, null));
        list.add(item(context, R.drawable.exit_action_ic_3, R.string.home_tool_app_manager,
                R.string.home_tool_app_manager_desc, ToolMenuClickListener.TYPE_APP_MANAGER, null));
        list.add(item(context, R.drawable.exit_action_ic_6, R.string.file_manager_voice, R.string.home_tool_voice_desc,
                HomeFragment.REQUEST_VOICE_FILE_CLEAN, null));
        list.add(item(context, R.drawable.exit_action_ic_4, R.string.wx_clean_video_clean,
                R.string.home_tool_wx_video_desc, HomeFragment.REQUEST_WX_VIDEO_CLEAN, null));
        list.add(item(context, R.drawable.exit_action_ic_5, R.string.app_package_clean_title,
                R.string.home_tool_app_package_desc, HomeFragment.REQUEST_APP_PACKAGE_CLEAN, null));
        return list;
    }

    /**
     * Resolves the title to text now but stores the description and button as ids; every entry
     * gets the same home_tool_button label.
     */
    private static HomeMenuItem item(Context context, int icon, int title, int description, int type,
                                     android.view.View.OnClickListener listener) {
        HomeMenuItem item = new HomeMenuItem();
        item.setIcon(icon);
        item.setTitle(context.getString(title));
        item.setDescription(description);
        item.setButtonText(R.string.home_tool_button);
        item.setType(type);
        item.setOnClickListener(listener);
        return item;
    }
}
