/*
 * Runs the app's main screen: it builds a bottom tab bar and a view pager of fragments, loads ads
 * at fixed points, handles the back key and sends activity and permission results to the right
 * fragment. initData creates the pager adapter before initTabs, because initTabs hands the tab
 * lists to that adapter. Each tab click moves the pager to the tab's own position, so fragments
 * must be added in the same order as their tabs. Work queued in pendingTasks runs one item per
 * resume, and a chain of checks decides whether the back key hides an ad, shows a guide, plays a
 * video or offers an exit dialog.
 */
package app.ad.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bx.adsdk.AdSdk;
import com.hopenebula.obf.ActivityLauncher;
import com.hopenebula.obf.AdStateTracker;
import com.hopenebula.obf.AppStateMonitor;
import com.hopenebula.obf.BxAdFragment;
import com.hopenebula.obf.CameraHelper;
import com.hopenebula.obf.CommonDialog;
import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.EventReporter;
import com.hopenebula.obf.ExitGuideDialog;
import com.hopenebula.obf.LoadingController;
import com.hopenebula.obf.LogUtil;
import com.hopenebula.obf.MainContract;
import com.hopenebula.obf.MainPageEvent;
import com.hopenebula.obf.MainPagerAdapter;
import com.hopenebula.obf.MainPresenter;
import com.hopenebula.obf.NewsFragment;
import com.hopenebula.obf.PermissionFlow;
import com.hopenebula.obf.PermissionGroups;
import com.hopenebula.obf.PermissionUtils;
import com.hopenebula.obf.PopAdHelper;
import com.hopenebula.obf.PopupAdManager;
import com.hopenebula.obf.RoutePath;
import com.hopenebula.obf.StatusBarUtil;
import com.hopenebula.obf.HomeMenuItem;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.mobi.inland.sdk.iad.open.IAdSDK;
import com.mobi.sdk.join.BaseApplication;
import com.mobi.sdk.middle.open.HopeSDKClub;
import com.umeng.analytics.MobclickAgent;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.mvp2.widget.BottomNavigationView;
import com.yijin.tools.clean.mvp2.widget.NewMainTabMenu;
import com.yijin.tools.clean.widget.SuperViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import sdk.base.hm.open.BaseSDK;

/**
 * Registered under a route path; as the MainContract view it gets presenter callbacks, and as the
 * PopupAdManager callback both close and fail end the activity.
 */
@RoutePath(path = "/clean/main/home")
public class HomeActivity extends BaseActivity2<MainPresenter> implements MainContract.View, PopupAdManager.Callback {

    public static String TAG = HomeActivity.class.getSimpleName();

    /**
     * Bound from the layout by id, so these views are null until view binding has run for this
     * activity.
     */
    @BindView(R.id.main_view_pager)
    public SuperViewPager mainViewPager;
    @BindView(R.id.bottomNavigationView)
    public BottomNavigationView bottomNavigationView;
    /**
     * Full-screen image ad; while it is visible, a back press only hides it.
     */
    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    /**
     * Splash ad container; while it is visible, back presses are ignored.
     */
    @BindView(R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;
    /**
     * While this animation plays, onBackPressed does nothing.
     */
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnim;
    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.v_main_line)
    public View vMainLine;

    /**
     * Each create*Tab method caches its tab here and returns the same instance. newsTab stays null
     * when the news tab is hidden, and later code checks that.
     */
    public NewMainTabMenu homeTab; // 首页
    public NewMainTabMenu newsTab; // 新闻
    public NewMainTabMenu bxTab; // 广告
    public NewMainTabMenu toolkitTab; //工具箱
    public NewMainTabMenu videoTab; //视频
    public NewMainTabMenu personalTab; //我的

    /**
     * Page fragments; videoFragment and homeFragment get results routed to them from
     * onActivityResult.
     */
    public HomeFragment homeFragment; // 首页
    public NewsFragment secondFragment; // 这个是第二个tab  现在是新闻
    public BxAdFragment adFragment; // 广告页
    public ToolFragment toolFragment; //工具箱页
    public VideoFragment videoFragment; //视频页
    public PersonalFragment personalFragment; //我的

    /**
     * Both lists go to the pager adapter. A fragment's index in this list is the pager position
     * that the matching tab's click selects.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public boolean pendingExit = false;
    /**
     * FIFO queue; onResume runs at most one task per resume. onDestroy sets it to null, which is
     * why readers check for null.
     */
    public Queue<Runnable> pendingTasks = new LinkedList<>();
    /**
     * One-shot flag: onResume clears it and shows the permission dialog instead of running a
     * pending task on that resume.
     */
    public boolean needPermissionDialog = false;
    public CommonDialog permissionDialog;
    public LoadingController loadingHelper;
    public ExitGuideDialog exitGuideDialog;
    public boolean showNewsTab;
    public boolean newsDisabled;
    /**
     * When true and an ad fragment exists, the back key goes to that fragment instead of the
     * normal back chain.
     */
    public boolean showingAdBack = false;
    /**
     * Set when the exit guide is shown and never cleared in this class, so the guide appears at
     * most once per activity instance.
     */
    public boolean adShownOnBack;
    public ScreenOffReceiver screenReceiver;
    public MainPagerAdapter pagerAdapter;
    public boolean loadingAdShown = false;
    public boolean loadingAnimInited = false;
    public String channel;
    /**
     * Reset to 0 in initTabs just before the first full-screen video load.
     */
    public int retryCount = 0;
    public int maxRetry = 5;
    /**
     * Set just before a full-screen video is shown.
     */
    public boolean videoShown = false;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public boolean isFullScreenLayout() {
        return true;
    }

    @Override
    public void initData() {
        BaseSDK.initInMainActivity(this);
        StatusBarUtil.setLightMode(this, true);
        channel = ((MainApplication) BaseApplication.getInstance()).getChannel();
        // The default is true, so when the key was never stored the news tab is hidden; it shows
        // only when false was stored.
        newsDisabled = PrivacyPreferences.getBoolean(this, "CLOUD_DISABLE_NEWS_KEY", true);
        showNewsTab = !newsDisabled;

        // First-launch event: the flag is stored on the first run, so the event is logged once,
        // while the next event is logged on every initData.
        if (!PrivacyPreferences.getBoolean(this, "SHOW_MAIN_FIRST", false)) {
            PrivacyPreferences.putBoolean(this, "SHOW_MAIN_FIRST", true);
            EventReporter.logEvent(this, 101033);
        }
        EventReporter.logEvent(this, 101002);

        // Keeps up to three pages on each side of the current one alive, so switching among the
        // few tabs does not rebuild their fragments.
        mainViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(pagerAdapter);
        mainViewPager.addOnPageChangeListener(pageChangeListener);
        mAdElementFullScreenImg.setOnClickListener(new FullScreenImgClickListener(this));
        mSplashLayoutAd.setOnClickListener(new SplashClickListener(this));

        initTabs(showNewsTab);
        LoadingController.getInstance().bind(this);
        exitGuideDialog = new ExitGuideDialog(this);
    }

    /**
     * Builds the dialog from its own layout. Both buttons get the dialog instance so their
     * listeners can close it; it runs only from onResume when needPermissionDialog was set.
     */
    private void showPermissionDialog() {
        CommonDialog permissionDialog = new CommonDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_auto, null);
        Button confirmBtn = dialogView.findViewById(R.id.btn_dialog_confirm);
        Button cancelBtn = dialogView.findViewById(R.id.btn_dialog_cancel);
        confirmBtn.setOnClickListener(new PermissionConfirmListener(this, permissionDialog));
        cancelBtn.setOnClickListener(new PermissionCancelListener(this, permissionDialog));
        permissionDialog.show(this, dialogView);
    }

    @Override
    public void onPermissionGranted() {
        EventReporter.reportCleanRegister();
    }

    /**
     * Adds pages and tabs in one fixed order: home, optional news, channel-gated ad page, video,
     * personal. With news and the ad page present, positions are 0 home, 1 news, 2 ad, 3 video, 4
     * personal; with neither, 0 home, 1 video, 2 personal. The personal tab has no fragment; its
     * click opens a separate activity.
     */
    private void initTabs(boolean showNewsTab) {

        //首页
        homeFragment = HomeFragment.newInstance();

        Intent intent = getIntent();
        // Launch from the app widget is passed to the home fragment as an argument, since the
        // fragment is built before it can read the activity's intent.
        if (intent.getBooleanExtra("from_app_widget_key", false)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_app_widget_key", true);
            homeFragment.setArguments(bundle);
        }

        fragments.add(homeFragment);

        bottomNavigationView.addTab(createHomeTab());

        if (showNewsTab) {
            // 资讯页
            secondFragment = NewsFragment.newInstance();
            fragments.add(secondFragment);

            //資訊tab
            bottomNavigationView.addTab(createNewsTab());
        }

        //BX广告页
        if (!"vivo".equals(((MainApplication) BaseApplication.getInstance()).getChannel()) && !((MainApplication) BaseApplication.getInstance()).isHuaweiChannel()) {
            // Makes a random user id once and stores it, so later runs and onResume reuse the same
            // id instead of making a new one.
            String storeUid = PrivacyPreferences.getString(HomeActivity.this, "BX_USER_ID", "");
            if (TextUtils.isEmpty(storeUid)) {
                storeUid = UUID.randomUUID().toString();
                PrivacyPreferences.putString(HomeActivity.this, "BX_USER_ID", storeUid);
            }
            // Created with the same slot string that onResume passes when it reports exposure.
            adFragment = BxAdFragment.newInstance("3077");
            fragments.add(adFragment);
            //BX广告tab
            bottomNavigationView.addTab(createBxTab());
        }

        //视频
        videoFragment = VideoFragment.newInstance();
        fragments.add(videoFragment);
        bottomNavigationView.addTab(createVideoTab());
        //我的tab
        bottomNavigationView.addTab(createPersonalTab());

        // Pages become available only here, after every fragment has been added.
        pagerAdapter.setData(titles, fragments);

        // The start position comes from the launch intent, defaulting to 0, and is applied to both
        // the tab bar and the pager so they agree.
        int currentIndex = getIntent().getIntExtra("extra_fragment_setting", 0);
        bottomNavigationView.setCurrentTab(currentIndex);
        mainViewPager.setCurrentItem(currentIndex);
        showNewsBadge();

        // Registers this activity as the popup ad callback; finish releases the manager again.
        PopupAdManager.getInstance().register(this, true);

        // This field dialog is the one showLockPermissionDialog uses and onPause dismisses.
        permissionDialog = new CommonDialog(this);

        // The retry counter starts at zero for each new video load sequence begun here.
        retryCount = 0;
        loadFullScreenVideo();
        HopeSDKClub.Dialog.preloadDialogAd(this, "203001");
        AppEventBus.getDefault().post(new MainPageEvent(1));
        // A launch intent carrying the camera notice parameter triggers the runtime camera
        // permission request straight away.
        checkCameraPermission(getIntent());
    }

    /**
     * Math.random() is in [0, 1), so 7 + r*9 is in [7, 16) and the int cast gives 7 to 15; for
     * example r = 0.5 gives 11.5, then 11.
     */
    private void showNewsBadge() {
        // 新闻tab 显示 7~15 的随机数
        int item = (int) (7D + (Math.random() * 9D));
        // Only a news tab that initTabs added gets the badge; none is made here for a hidden one.
        if (newsTab != null) {
            bottomNavigationView.showBadge(newsTab, item);
        }
    }

    /**
     * Does nothing if the views are not bound yet or the news tab is hidden. The pager index comes
     * from indexOfTab, so it stays right whether or not the ad tab sits before video.
     */
    public void selectNewsTab() {
        if (null == bottomNavigationView) {
            return;
        }
        if (newsTab == null) {
            return;
        }
        bottomNavigationView.selectTab(newsTab);
        mainViewPager.setCurrentItem(bottomNavigationView.indexOfTab(newsTab));
    }

    /**
     * The home tab starts checked because it is the default page; like the other tabs, its click
     * moves the pager to the position the navigation view passes in.
     */
    private NewMainTabMenu createHomeTab() {
        if (homeTab == null) {
            homeTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_home)
                    .setIcons(R.drawable.replace_tab_menu_home_normal, R.drawable.replace_tab_menu_home_pressed)
                    .setTextColors(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed)
                    .setOnTabClickListener(position -> {
                        StatusBarUtil.setLightMode(this, true);
                        mainViewPager.setCurrentItem(position);
                    })
                    .setChecked(true);
        }
        return homeTab;
    }

    /**
     * Uses the same icon for normal and pressed states, and marks the tab hot with its own pressed
     * text color.
     */
    private NewMainTabMenu createBxTab() {
        if (bxTab == null) {
            bxTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_bx)
                    .setIcons(R.drawable.replace_tab_menu_bx_normal, R.drawable.replace_tab_menu_bx_normal)
                    .setHot(true)
                    .setTextColors(R.color.replace_tab_menu_text_normal, R.color.tab_hot_text_color)
                    .setOnTabClickListener(position -> {
                        StatusBarUtil.setLightMode(this, true);
                        mainViewPager.setCurrentItem(position);
                    })
                    .setChecked(false);
        }
        return bxTab;
    }

    /**
     * Switches to a dark status bar mode (false) on click, unlike the light-mode tabs.
     */
    private NewMainTabMenu createToolkitTab() {
        if (toolkitTab == null) {
            toolkitTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_toolkit)
                    .setIcons(R.drawable.replace_tab_menu_toolkit_normal, R.drawable.replace_tab_menu_toolkit_pressed)
                    .setOnTabClickListener(position -> {
                        StatusBarUtil.setLightMode(this, false);
                        mainViewPager.setCurrentItem(position);
                    })
                    .setChecked(false);
        }
        return toolkitTab;
    }

    /**
     * Built only when initTabs shows news; otherwise newsTab stays null.
     */
    private NewMainTabMenu createNewsTab() {
        if (newsTab == null) {
            newsTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_news)
                    .setIcons(R.drawable.replace_tab_menu_news_normal, R.drawable.replace_tab_menu_news_pressed)
                    .setOnTabClickListener(position -> {
                        StatusBarUtil.setLightMode(this, true);
                        mainViewPager.setCurrentItem(position);
                    })
                    .setChecked(false);
        }
        return newsTab;
    }

    /**
     * Also turns the light status bar mode off on click.
     */
    private NewMainTabMenu createVideoTab() {
        if (videoTab == null) {
            videoTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_video)
                    .setIcons(R.drawable.replace_tab_menu_video_normal, R.drawable.replace_tab_menu_video_pressed)
                    .setOnTabClickListener(position -> {
                        StatusBarUtil.setLightMode(this, false);
                        mainViewPager.setCurrentItem(position);
                    })
                    .setChecked(false);
        }
        return videoTab;
    }

    /**
     * Besides switching the pager, every click opens PersonalActivity.
     */
    private NewMainTabMenu createPersonalTab() {
        if (personalTab == null) {
            personalTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_personal)
                    .setIcons(R.drawable.replace_tab_menu_personal_normal, R.drawable.replace_tab_menu_personal_pressed)
                    .setOnTabClickListener(position -> {
                        StatusBarUtil.setLightMode(this, true);
                        mainViewPager.setCurrentItem(position);
                        ActivityLauncher.start(HomeActivity.this, new Intent(this, PersonalActivity.class));
                    })
                    .setChecked(false);
        }
        return personalTab;
    }

    /**
     * Created with the instance so it exists before initData attaches it to the pager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener(this);

    @Override
    public void onStart() {
        super.onStart();
        registerScreenReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!"vivo".equals(((MainApplication) BaseApplication.getInstance()).getChannel()) && !((MainApplication) BaseApplication.getInstance()).isHuaweiChannel()) {
            String storeUid = PrivacyPreferences.getString(mContext, "BX_USER_ID", "");
            if (TextUtils.isEmpty(storeUid)) {
                storeUid = UUID.randomUUID().toString();
                PrivacyPreferences.putString(mContext, "BX_USER_ID", storeUid);
            }
            AdSdk.exposure(storeUid, "3077", "", "");
        }

        if (needPermissionDialog) {
            needPermissionDialog = false;
            showPermissionDialog();
        } else {
            runPendingTask();
        }
        AppStateMonitor.start(((MainApplication) BaseApplication.getInstance()).mainHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is the system broadcast sent when system dialogs close, for
     * example on a home key press. A new receiver is made after each unregister, because
     * unregistering clears the field.
     */
    private void registerScreenReceiver() {
        if (screenReceiver == null) {
            screenReceiver = new ScreenOffReceiver(this, null);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(screenReceiver, filter);
    }

    /**
     * The null check prevents a second unregister; Android throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private void unregisterScreenReceiver() {
        if (screenReceiver == null) {
            return;
        }
        unregisterReceiver(screenReceiver);
        screenReceiver = null;
    }

    public void refreshPresenterData() {
        mPresenter.refresh();
    }

    /**
     * Runs one queued task per call; once onDestroy nulls the queue, the call does nothing.
     */
    public void runPendingTask() {
        if (pendingTasks != null) {
            Runnable pendingTask = pendingTasks.poll();
            if (pendingTask != null) {
                pendingTask.run();
            }
        }
    }

    /**
     * Starts hidden and is configured with its slot, top color and listener before start().
     */
    public void loadFullScreenImgAd() {
        mAdElementFullScreenImg.setVisibility(View.GONE);
        mAdElementFullScreenImg.init(this, "233002");
        mAdElementFullScreenImg.setTopColor(R.color.common_page_background_color_begin);
        mAdElementFullScreenImg.setListener(new FullScreenImgAdListener(this));
        mAdElementFullScreenImg.start();
    }

    /**
     * Reload is just a fresh load that re-initializes the element.
     */
    public void reloadFullScreenImgAd() {
        loadFullScreenImgAd();
    }

    /**
     * Shows the container and removes views from any earlier splash before loading into it.
     */
    public void loadSplashAd() {
        mSplashLayoutAd.setVisibility(View.VISIBLE);
        mSplashLayoutAd.removeAllViews();
        IAdSDK.Splash.load(HomeActivity.this, "237002", mSplashLayoutAd, new SplashAdListener(this));
    }

    /**
     * Undoes loadSplashAd, destroys that slot and clears the tracker key for the timed home ad.
     */
    private void hideSplashAd() {
        mSplashLayoutAd.setVisibility(View.GONE);
        mSplashLayoutAd.removeAllViews();
        IAdSDK.Splash.destroy(HomeActivity.this, "237002");
        AdStateTracker.getInstance().clear("show_home_timing_ad");
    }

    /**
     * Logs the event before opening the tools screen.
     */
    private void openSettingsPage() {
        EventReporter.logEvent(this, 309115);
        ActivityLauncher.start(HomeActivity.this, new Intent(this, ToolsActivity.class));
    }

    /**
     * Returns true while required permissions are missing; with them granted it returns whether
     * the home fragment reports all cleaning done, or false when there is no fragment.
     */
    private boolean canShowHomeAd() {
        if (!PermissionUtils.hasPermissions(mContext, PermissionGroups.REQUIRED)) {
            return true;
        }
        if (homeFragment != null) {
            return homeFragment.isAllCleanDone();
        }
        return false;
    }

    /**
     * Returns null when no home fragment exists or the activity is finishing, which keeps the exit
     * guide from being shown.
     */
    private HomeMenuItem getExitGuide() {
        if (homeFragment == null || isFinishing()) {
            return null;
        }
        return homeFragment.buildExitGuide();
    }

    /**
     * Back handling in order: hide a visible image ad, ignore back during a splash, show the exit
     * guide once, then try the video ad and fall back to the exit dialog. Example: permissions
     * granted, cleaning not done and a guide available, so the first back shows the guide and the
     * next one tries the video.
     */
    private void handleBackPressed() {
        if (mAdElementFullScreenImg != null && mAdElementFullScreenImg.getVisibility() == View.VISIBLE) {
            mAdElementFullScreenImg.setVisibility(View.GONE);
            return;
        }
        if (mSplashLayoutAd != null && mSplashLayoutAd.getVisibility() == View.VISIBLE) {
            return;
        }
        HomeMenuItem exitGuide = getExitGuide();
        if (!adShownOnBack && !canShowHomeAd() && exitGuide != null) {
            adShownOnBack = true;
            // The guide's click handler does nothing.
            exitGuideDialog.show(v -> {
            }, exitGuide);
        } else {
            if (!showFullScreenVideo()) {
                showExitDialog();
            }
        }
    }

    /**
     * If the SDK dialog throws, the activity finishes directly so back can still leave the screen.
     */
    private void showExitDialog() {
        try {
            HopeSDKClub.Dialog.showExitDialog(this, "203001", new ExitDialogListener(this));
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mLoadingAnim != null && mLoadingAnim.isAnimating()) {
            // 动画播放中 忽略返回键
        } else {
            if (showingAdBack && adFragment != null) {
                adFragment.handleBack(new BackActionCallback(this));
            } else {
                handleBackPressed();
            }
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        finish();
    }

    @Override
    public void show() {
    }

    @Override
    public void finish() {
        super.finish();
        IAdSDK.FullScreenVideo.destroy(this, "236001");
        IAdSDK.Interval.destroy(this, "235002");
        PopAdHelper.destroy(this, "240001");
        PopAdHelper.destroy(this, "241004");
        PopAdHelper.destroy(this, "241005");
        PopupAdManager.getInstance().release();
        // Written only the first time, so later finishes leave the flag unchanged.
        if (!PrivacyPreferences.getFlag(this, "IS_SECOND_ENTER")) {
            PrivacyPreferences.putBoolean(this, "IS_SECOND_ENTER", true);
        }
        ((MainApplication) BaseApplication.getInstance()).adsInitialized = !((MainApplication) BaseApplication.getInstance()).adsInitialized;
    }

    /**
     * Hides the outer close button and reuses the variable for the inner one, so the close
     * listener goes to the inner button. It uses the dialog field created in initTabs.
     */
    public void showLockPermissionDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_lock_permission, null);
        Button confirmBtn = dialogView.findViewById(R.id.btn_dialog_confirm);
        ImageView closeBtn = dialogView.findViewById(R.id.dialog_permission_close);
        closeBtn.setVisibility(View.GONE);
        closeBtn = dialogView.findViewById(R.id.dialog_permission_inner_close);
        closeBtn.setVisibility(View.VISIBLE);
        confirmBtn.setOnClickListener(new LockPermissionConfirmListener(this));
        closeBtn.setOnClickListener(new LockPermissionCloseListener(this));
        permissionDialog.show(this, dialogView);
    }

    /**
     * The animation source and listener are set only once, guarded by loadingAnimInited, so repeat
     * calls do not stack listeners; they only show the layout and replay.
     */
    public void showLoadingAnimation() {
        if (mLoadingLayout != null && mLoadingAnim != null) {
            if (loadingHelper == null) {
                loadingHelper = new LoadingController();
            }
            mLoadingLayout.setVisibility(View.VISIBLE);
            if (!loadingAnimInited) {
                mLoadingAnim.setAnimation("loading/data.json");
                mLoadingAnim.setImageAssetsFolder("loading/images");
                mLoadingAnim.addAnimatorListener(new LoadingAnimatorListener(this));
                loadingAnimInited = true;
            }
            mLoadingAnim.playAnimation();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("Application", ">>>>>>>>>>>>>>>>>>>Main" + " onNewIntent");
        int pos = intent.getIntExtra("extra_fragment_setting", -1);
        if (pos != -1) {
            bottomNavigationView.setCurrentTab(pos);
            mainViewPager.setCurrentItem(pos);
        }
        handleNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        AppStateMonitor.stop(((MainApplication) BaseApplication.getInstance()).mainHandler);
        try {
            super.onDestroy();
            if (pendingTasks != null) {
                pendingTasks.clear();
                pendingTasks = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterScreenReceiver();
    }

    /**
     * Shows only a video that is already loaded while the activity is not finishing. Any exception
     * leaves the result false, so the caller falls back to the exit dialog.
     */
    private boolean showFullScreenVideo() {
        boolean isAdShow = false;
        try {
            if (!isFinishing() && IAdSDK.FullScreenVideo.isLoaded(this, "236001")) {
                videoShown = true;
                AppStateMonitor.start(((MainApplication) BaseApplication.getInstance()).mainHandler);
                isAdShow = IAdSDK.FullScreenVideo.show(this, "236001");
            }
        } catch (Exception ignored) {
        }
        return isAdShow;
    }

    /**
     * Skipped while finishing, so no load is started on an activity that is closing.
     */
    private void loadFullScreenVideo() {
        if (isFinishing()) {
            return;
        }
        IAdSDK.FullScreenVideo.load(this, "236001",
                new FullScreenVideoListener2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful result moves the permission flow on.
                    PermissionFlow.onResult(this, 101);
                }
                break;
            case 300:
                videoFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 10014:
                selectNewsTab();
                break;
            default:
                // the home page starts its features from this activity: their results are its own
                homeFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions != null && permissions.length != 0 && grantResults != null &&
                grantResults.length != 0) {
            switch (requestCode) {
                case 1002:
                    switch (permissions[0]) {
                        case Manifest.permission.CAMERA:
                            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                CameraHelper.with(this).build().start();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses request code 1002, which onRequestPermissionsResult matches to start the camera.
     */
    private void checkCameraPermission(Intent intent) {
        if (intent != null) {
            String param = intent.getStringExtra("param");
            if ("notice_turn_permission_camera".equals(param)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1002);
            }
        }
    }

    /**
     * Handles the same camera parameter as a fresh launch, then passes the intent to the home
     * fragment.
     */
    private void handleNewIntent(Intent intent) {
        checkCameraPermission(intent);

        if (homeFragment != null) {
            homeFragment.processLaunchIntent(intent, false);
        }
    }
}
