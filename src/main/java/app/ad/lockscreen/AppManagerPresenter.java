/*
 * Presenter for the app manager screen. loadApps reads installed packages, builds AppInfo rows and
 * passes them to the view. The constructor subscribes to PackageChangeEvent on AppEventBus so that
 * an uninstall removes the matching row, and it ties that subscription to the activity's
 * lifecycle.
 */
package app.ad.lockscreen;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.BasePresenter;
import com.hopenebula.obf.PackageChangeEvent;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 应用管理：列出用户安装的应用（大小取 apk 文件大小），收到卸载事件时从列表移除；页面销毁时停止监听
 */
public class AppManagerPresenter extends BasePresenter {

    public final AppManagerView view;

    public AppManagerPresenter(AppManagerView view) {
        this.view = view;
        // Only "remove" events pass. Stripping the prefix turns "package:com.example.app" into
        // "com.example.app", the form held in AppInfo.packageName. Disposal on ON_DESTROY stops
        // events from reaching a dead view. view.getActivity() must be a LifecycleOwner, or the
        // cast fails.
        final Disposable subscription = AppEventBus.getDefault().toObservable(PackageChangeEvent.class)
                .filter(event -> "remove".equals(event.type))
                // packageName 为 package:xxx 形式
                .subscribe(event -> view.removeApp(event.packageName.replaceFirst("^package:", "")));
        ((LifecycleOwner) view.getActivity()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                subscription.dispose();
            }
        });
    }

    public void loadApps() {
        PackageManager pm = view.getActivity().getPackageManager();
        String self = view.getActivity().getPackageName();
        ArrayList<AppInfo> appList = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // System apps and this app itself are skipped, so only the other user-installed apps
            // are listed.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || self.equals(info.packageName)) {
                continue;
            }
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = info.packageName;
            appInfo.name = info.loadLabel(pm).toString();
            // Size is the apk file's length in bytes; a null sourceDir gives 0.
            appInfo.size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            appList.add(appInfo);
        }
        view.showApps(appList);
    }
}
