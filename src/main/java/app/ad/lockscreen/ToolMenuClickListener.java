/*
 * Opens a tool from the menu according to the item's type. For most entries the type is the
 * HomeFragment request code of the feature.
 */
package app.ad.lockscreen;

import android.content.Intent;

import com.hopenebula.obf.ActivityLauncher;
import com.hopenebula.obf.HomeMenuItem;
import com.hopenebula.obf.ToolMenuAdapter;

/**
 * 工具菜单点击：按菜单项 type（功能请求码）打开对应功能
 */
public class ToolMenuClickListener implements ToolMenuAdapter.OnItemClickListener {

    /**
     * 应用管理（没有请求码）
     */
    public static final int TYPE_APP_MANAGER = 1;
    public final HomeFragment fragment;

    public ToolMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(HomeMenuItem item) {
        // A tap can arrive after the fragment has detached. Every branch needs its activity, so it
        // returns early.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (item.getType()) {
            case HomeFragment.REQUEST_VIRUS_SCAN:
                fragment.startVirusScan("home_tool");
                break;
            case HomeFragment.REQUEST_VOICE_FILE_CLEAN:
                fragment.startVoiceFileClean();
                break;
            case HomeFragment.REQUEST_WX_VIDEO_CLEAN:
                fragment.startWxVideoClean();
                break;
            case HomeFragment.REQUEST_APP_PACKAGE_CLEAN:
                fragment.startAppPackageClean();
                break;
            // This value must differ from every HomeFragment request code used above, or the
            // duplicate case label stops compilation.
            case TYPE_APP_MANAGER:
                // Started without a request code, so no result comes back for it.
                ActivityLauncher.start(fragment.getActivity(), new Intent(fragment.getActivity(), AppManagerActivity.class));
                break;
            // Unknown types are ignored.
            default:
                break;
        }
    }
}
