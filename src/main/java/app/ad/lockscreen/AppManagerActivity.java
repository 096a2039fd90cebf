/*
 * Screen that lists installed apps with their total size. initView sets up the header and
 * registers a receiver for package add, remove and replace broadcasts, and onDestroy unregisters
 * it, so the two stay paired. initData asks the presenter to load apps and starts an ad load. The
 * presenter then calls showApps, which sums sizes, posts the formatted total to the main looper
 * and installs the adapter. removeApp drops one entry, and both paths replay the slide-in
 * animation.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hopenebula.obf.AppEventBus;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

import java.util.ArrayList;

public class AppManagerActivity extends BaseActivity implements AppManagerView, View.OnClickListener{

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.app_manager_header)
    public HeaderView headerView;
    @BindView(R.id.total_size)
    public TextView mTotalSize;
    public AppListAdapter appAdapter;
    public PackageChangeReceiver packageReceiver;

    /**
     * Set to true only in onBackPressed, just before the screen finishes.
     */
    public boolean exitRequested;

    @Override
    public void initView() {
        headerView.setup(getResources().getString(R.string.uninstall_apps), this);
        packageReceiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of the three actions.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    public void initData() {
        ((AppManagerPresenter) presenter).loadApps();
        loadAd();
    }

    @Override
    public void showApps(final ArrayList<AppInfo> appList) {
        // Summed in a long. An empty list gives 0, which is still formatted and shown.
        long totalSize = 0;
        for (AppInfo appInfo : appList) {
            totalSize += appInfo.getSize();
        }
        // The label is set through a post to the main looper. It changes after the current
        // main-thread work finishes, not at this point.
        new Handler(getMainLooper()).post(new TotalSizeUpdater(this, SizeFormatter.format(totalSize)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        appAdapter = new AppListAdapter(this, R.layout.item_app_manager, appList);
        mRecyclerView.setAdapter(appAdapter);
        // Runs after the adapter is set, so the animation applies to the new list.
        setupListAnimation();
    }

    private void setupListAnimation() {
        // 设置新的列表动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        mRecyclerView.setLayoutAnimation(controller);
        // The animation starts on the next layout pass rather than immediately.
        mRecyclerView.scheduleLayoutAnimation();
    }


    /**
     * Passes the ad container and its inner content layout to AdLayoutListener, which shows or
     * hides them depending on the load result and on close.
     */
    private void loadAd() {
        // 加载广告
        final LinearLayout ll = findViewById(R.id.layout_ad_content);
        final RelativeLayout layoutAd = findViewById(R.id.layout_ad);
        AdLoader adLoader = new AdLoader();
        adLoader.loadAd(AppManagerActivity.this, layoutAd, new AdLayoutListener(this, ll, layoutAd));
    }

    @Override
    public void removeApp(String packageName) {
        // appAdapter is only created in showApps, so this must not run before the list has been
        // shown.
        appAdapter.remove(packageName);
        setupListAnimation();
    }

    @Override
    public AppManagerPresenter createPresenter() {
        return new AppManagerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void onBackPressed() {
        // The BackEvent is posted after the base back handling, then finish is called explicitly.
        super.onBackPressed();
        AppEventBus.getDefault().post(new BackEvent());
        exitRequested = true;
        releaseResources();
        finish();
    }

    private void releaseResources() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView. Registering twice without this would
        // leave a receiver behind.
        unregisterReceiver(packageReceiver);
    }


    @Override
    public void onClick(View view) {
        // Both the header's left control and its title act as back.
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
