/*
 * Runs the cleaner's home screen as the view half of an MVP pair. HomePresenter pushes menu,
 * article and scan data into the view callbacks, and the fragment turns them into the rubbish-size
 * counter, the tool lists and the similar and compressible picture panels. Clicks and the bottom
 * button go to start* methods, which check storage permissions first and then open feature screens
 * through Router or explicit intents with a REQUEST_* code. Results return through
 * onActivityResult and CleanEvent bus messages, which set the per-feature *Cleaned flags that
 * decide what is offered next. One main-looper Handler message, mRefreshMessageWhat, is queued and
 * cancelled around prompts, clicks and visibility changes.
 */
package app.ad.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bx.adsdk.AdSdk;
import com.hopenebula.obf.ActivityLauncher;
import com.hopenebula.obf.AppDataLoader;
import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.AppInstallChecker;
import com.hopenebula.obf.Article;
import com.hopenebula.obf.BaseMvpFragment;
import com.hopenebula.obf.CleanEvent;
import com.hopenebula.obf.CleanStateManager;
import com.hopenebula.obf.ClickUtil;
import com.hopenebula.obf.CoreMenuAdapter;
import com.hopenebula.obf.DensityUtils;
import com.hopenebula.obf.EventReporter;
import com.hopenebula.obf.FeatureSwitch;
import com.hopenebula.obf.FragmentLifecycle;
import com.hopenebula.obf.HomeContract;
import com.hopenebula.obf.HomeMenuItem;
import com.hopenebula.obf.HomePresenter;
import com.hopenebula.obf.ImageDataLoader;
import com.hopenebula.obf.LogUtil;
import com.hopenebula.obf.MediaScanManager;
import com.hopenebula.obf.NetworkUtils;
import com.hopenebula.obf.PageTracker;
import com.hopenebula.obf.PermissionConfig;
import com.hopenebula.obf.PermissionUtils;
import com.hopenebula.obf.PrivacyDialog;
import com.hopenebula.obf.RandomUtil;
import com.hopenebula.obf.RefreshPolicy;
import com.hopenebula.obf.Router;
import com.hopenebula.obf.RubbishScanManager;
import com.hopenebula.obf.RxHelper;
import com.hopenebula.obf.SimilarPicture;
import com.hopenebula.obf.ToolMenuAdapter;
import com.hopenebula.obf.WorkerExecutor;
import com.mobi.sdk.join.BaseApplication;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.mvp2.widget.smoothscroller.SmoothRecycleView;
import com.yijin.tools.clean.widget.HeaderView;
import com.yijin.tools.clean.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Consumer;

import sdk.base.hm.open.BaseSDK;

/**
 * 主页清理
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView {

    // 功能请求状态码 开始
    /**
     * 请求短视频清理
     */
    public static final int REQUEST_SHORT_VIDEO_CLEAN = 1105;
    /**
     * 请求卸载残留清理
     */
    public static final int REQUEST_UNINSTALL_CLEAN = 1106;
    /**
     * 请求QQ清理
     */
    public static final int REQUEST_QQ_CLEAN = 1107;
    /**
     * 请求CPU快速降温
     */
    public static final int REQUEST_CPU_COOL = 1108;
    /**
     * 省电模式
     */
    public static final int REQUEST_BATTERY_SAVE = 1109;
    /**
     * 请求网络优化
     */
    public static final int REQUEST_NET_OPTIMIZE = 1110;
    /**
     * 病毒扫描
     */
    public static final int REQUEST_VIRUS_SCAN = 1111;
    /**
     * 深層清理
     */
    public static final int REQUEST_DEEP_CLEAN = 1112;

    /**
     * 大文件清理
     */
    public static final int REQUEST_BIG_FILE_CLEAN = 1113;
    /**
     * 相似照片清理
     */
    public static final int REQUEST_SIMILAR_PICTURE = 1114;
    /**
     * 应用安装包清理
     */
    public static final int REQUEST_APP_PACKAGE_CLEAN = 1115;
    /**
     * 微信视频清理
     */
    public static final int REQUEST_WX_VIDEO_CLEAN = 1116;
    /**
     * 语音文件清理
     */
    public static final int REQUEST_VOICE_FILE_CLEAN = 1117;
    /**
     * 图片压缩
     */
    public static final int REQUEST_ZIP_IMAGE = 1120;
    /**
     * 刷新相似图片与压缩图片数据
     */
    public static final int EVENT_DATA_REFRESH_1118 = 1118;

    /**
     * 文件管理
     */
    public static final int REQUEST_FILE_MANAGER = 1101;
    /**
     * 内存加速
     */
    public static final int REQUEST_MEMORY_CLEAN = 1102;
    /**
     * 垃圾清理
     */
    public static final int REQUEST_RUBBISH_CLEAN = 1103;
    /**
     * 清理微信缓存
     */
    public static final int REQUEST_WX_CLEAN = 1104;

    /**
     * 重新加载各项数据并开始扫描
     */
    public static final int EVENT_CLEAN_RESET_1119 = 1119;

    /**
     * Extra keys that onActivityResult reads from a feature screen's result intent.
     * EXTRA_CLEAN_DATA is a long added to rubbishCleanedTotal, EXTRA_TO_FUN names a follow-up
     * feature, and EXTRA_SHOW_INTERSTITIAL_AD asks this page to show an interstitial. When an
     * extra is absent, the reads fall back to 0, null and false.
     */
    public static final String EXTRA_CLEAN_DATA = "extra_clean_data";
    public static final String EXTRA_TO_FUN = "extra_to_fun";
    public static final String EXTRA_SHOW_INTERSTITIAL_AD = "extra_show_interstitial_ad";
    /**
     * Values compared with EXTRA_TO_FUN after a REQUEST_RUBBISH_CLEAN result. TO_FUN_MEMORY_TAG
     * chains into startMemoryClean and TO_FUN_NET_TAG into startNetOptimize, both with an empty
     * "from".
     */
    public static final String TO_FUN_MEMORY_TAG = "TO_FUN_MEMORY";
    public static final String TO_FUN_NET_TAG = "TO_FUN_NET";
    public static final String TO_FUN_PERMISSION_TAG = "TO_FUN_PERMISSION";
    /**
     * EXTRA_DELETE_BIG_FILE is read into the cleanedFinished local, and only the
     * REQUEST_FILE_MANAGER branch of onActivityResult consults it.
     */
    public static final String EXTRA_DELETE_BIG_FILE = "is_delete_big_file";
    public static final String EXTRA_BIG_FILE_CLEANED = "is_big_file_cleaned";
    /**
     * The L on the last factor matters. 2*1024*1024 is computed as int 2097152, and multiplying by
     * 1024L widens it to 2147483648, which is the lower bound for the random rubbish size.
     * SIZE_4_GB reaches 4294967296 the same way. Written with all int factors, the product would
     * overflow before widening.
     */
    public static final long SIZE_2_GB  = 2 * 1024 * 1024 * 1024L;
    public static final long SIZE_4_GB = 4 * 1024 * 1024 * 1024L;
    /**
     * When the activity's launch intent carries FROM_APP_WIDGET_KEY=true, initData opens memory
     * cleaning with showAd on. SHOW_HOME_TIMING_AD_KEY is the string that observeHomeAdEvent tests
     * bus events against.
     */
    public static final String FROM_APP_WIDGET_KEY = "from_app_widget_key";
    public static final String SHOW_HOME_TIMING_AD_KEY = "show_home_timing_ad";

    /**
     * State of the privacy dialog flow. privacyAgreed is set only by agreePrivacyPolicy, just
     * before the dialog is dismissed, and the dismiss listener stores it as the isAgree
     * preference. privacyDismissed and privacyPending are written through their static setters.
     * The opt-out report fires only when all three flags are false at dismissal.
     */
    public PrivacyDialog privacyDialog;
    public boolean privacyAgreed;
    public boolean privacyDismissed;
    public boolean privacyPending;
    /**
     * This class reads adBlocked only through the isAdBlocked accessor.
     */
    public boolean adBlocked;


    /**
     * The backing list held by coreMenuAdapter. onCoreMenuLoaded refills this same instance in
     * place, because the adapter was built around this reference and would not see a replacement
     * list.
     */
    public List<HomeMenuItem> coreMenuItems = new ArrayList<>();
    public CoreMenuAdapter coreMenuAdapter;

    /**
     * 清理健康
     */
    public boolean cleanHealthy = true;
    /**
     * Numeric part of the previously shown rubbish size, in whatever unit its label had.
     * refreshRubbishTotal uses it as the counter's start value when the unit label on screen is
     * unchanged.
     */
    public float lastSizeValue = 0.0F;

    /**
     * Filled by onArticlesLoaded, which puts the last received article in front of the full
     * received list.
     */
    public List<Article> articles = new ArrayList<>();

    /**
     * Loaded in initData through initButtonScaleAnim, with a ButtonScaleListener attached.
     * startToCleanButtonAnim does nothing while this is still null.
     */
    public Animation buttonScaleAnim;

    /**
     * 上次显示的Size 值
     */
    public long lastDisplayedSize = 0;

    /**
     * Written and read only through the static accessors that package helpers call.
     */
    public boolean rubbishRefreshed = false;

    /**
     * Completion flags held in memory by this fragment instance. onActivityResult and bus events
     * set them. startCoreAction walks them in a fixed order to choose the next feature,
     * updateBottomText needs ten of them true for its final text, and buildExitGuide also checks
     * the persisted CleanStateManager state. Nothing saves them, so a new instance starts with all
     * false except the two that initViews may preset.
     */
    public boolean rubbishCleaned = false;
    public boolean wxCleaned = false;
    public boolean shortVideoCleaned = false;
    public boolean uninstallCleaned = false;
    public boolean qqCleaned = false;
    public boolean memoryCleaned = false;
    public boolean deepCleaned = false;
    public boolean bigFileCleaned = false;
    public boolean similarPictureCleaned = false;
    public boolean appPackageCleaned = false;
    public boolean wxVideoCleaned = false;
    public boolean voiceFileCleaned = false;
    public boolean netOptimized = false;
    public boolean batterySaved = false;
    public boolean cpuCooled = false;


    /**
     * Set false by onHomeHidden and back to true by onHomeShown. onResume queues the interval
     * message only while this is true.
     */
    public boolean homeVisible = true;

    /**
     * ButterKnife injects these view fields from the getLayoutId layout, so they are null before
     * binding. onDestroyView also sets tvToClean to null, which is why its users check for null.
     */
    @BindView(R.id.iv_article_icon)
    public ImageView ivArticleIcon;
    @BindView(R.id.ll_menu)
    public LinearLayout llMenu;
    @BindView(R.id.rv_core_menu)
    public RecyclerView rvCoreMenu;
    @BindView(R.id.rl_articles)
    public RelativeLayout rlArticles;
    @BindView(R.id.rv_Articles)
    public SmoothRecycleView rvArticles;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;


    /**
     * Animated counter for the rubbish size. animateRubbishNumber checks isRunning, so a new value
     * never restarts a count that is still in progress.
     */
    @BindView(R.id.tv_rubbish_size)
    public RiseNumberTextView tvRubbishSize;
    @BindView(R.id.tv_rubbish_size_label)
    public TextView tvRubbishSizeLabel;
    @BindView(R.id.home_rubbish_details)
    public TextView mRubbishDetails;
    /**
     * 清理按钮
     */
    @BindView(R.id.tv_to_clean)
    public TextView tvToClean;
    @BindView(R.id.clean_tip)
    public TextView mCleanTip;
    /**
     * Result icon whose layout params showCleanResultState changes. setScanViewsVisible shows it
     * only when the scan views are hidden, and the other way round.
     */
    @BindView(R.id.img_clean_result)
    public ImageView mImageCleanResult;
    @BindView(R.id.iv_rubbish_anim)
    public ImageView ivRubbishAnim;
    @BindView(R.id.clean_bg)
    public ImageView mCleanBg;
    @BindView(R.id.layout_rubbish_content)
    public RelativeLayout layoutRubbishContent;
    @BindView(R.id.anim_top_img)
    public ImageView mAnimTopImg;
    @BindView(R.id.anim_bottom_img)
    public ImageView mAnimBottomImg;

    /**
     * 相似图片
     */
    @BindView(R.id.similar_img1)
    public ImageView mSimilarImg1;
    @BindView(R.id.similar_img2)
    public ImageView mSimilarImg2;
    @BindView(R.id.similar_img3)
    public ImageView mSimilarImg3;
    @BindView(R.id.similar_img4)
    public ImageView mSimilarImg4;
    /**
     * Text of the overflow tile, set to "+ n" with the full picture count when more than four
     * similar pictures exist.
     */
    @BindView(R.id.similar_img_more)
    public TextView mSimilarNum;
    @BindView(R.id.layout_similar_img_more)
    public View mLayoutSimilarImg4;
    @BindView(R.id.layout_similar_img_group)
    public View mLayoutSimilarImgGroup;
    /**
     * 相似图片总大小
     */
    @BindView(R.id.similar_size)
    public TextView mSimilarSize;
    @BindView(R.id.zip_img_size)
    public View mZipImgSize;
    @BindView(R.id.zip_img_tag)
    public View mZipImgTag;
    /**
     * Shows "+ n" with the compressible picture count. It is visible only when that count is
     * positive, and the size and tag views are hidden at the same time.
     */
    @BindView(R.id.zip_img_more)
    public TextView mZipImgMore;
    /**
     * 可压缩图片总大小
     */
    @BindView(R.id.zip_size)
    public TextView mZipSize;
    @BindView(R.id.home_fun_bg)
    public View funBg;
    @BindView(R.id.home_header)
    public HeaderView homeHeader;
    @BindView(R.id.home_bottom_text)
    public TextView mBottomText;
    @BindView(R.id.home_bottom_button)
    public TextView mBottomButton;
    @BindView(R.id.big_file_desc)
    public TextView mBigFileDesc;
    @BindView(R.id.rv_tool_menu)
    public RecyclerView rvMoreMenu;

    /**
     * Running total of sizes reported as cleaned during this fragment's life. onActivityResult
     * adds EXTRA_CLEAN_DATA and the big-file bus event adds its size. updateBottomText shows it
     * once it is positive.
     */
    public long rubbishCleanedTotal;

    /**
     * 垃圾总量
     */
    public long rubbishTotal;
    @BindView(R.id.layout_theme)
    public RelativeLayout layoutTheme;
    /**
     * Hidden unless initViews finds the IS_SECOND_ENTER flag, the float preference on, and a
     * channel other than the excluded one. onResume reports its exposure only while it is visible,
     * and onDestroyView stops its animation under the same visibility check.
     */
    @BindView(R.id.floatview_main)
    public RedEnvelopeFloatingButton mMainFloatingButton;


    /**
     * 菜单栏适配器
     */
    public ToolMenuAdapter moreMenuAdapter;
    /**
     * True while an interstitial is expected from a feature result, and also briefly inside
     * initData. While it is true, onHomeShown and onPause leave adConsentRequested unchanged and
     * onResume queues no interval message.
     */
    public boolean shouldHasInterstitial;
    /**
     * The only message code used with mHandler. Scheduling always goes through
     * sendEmptyMessageDelayed with it, and removeMessages with the same code drops every pending
     * copy at once.
     */
    public final int mRefreshMessageWhat = 1000;

    // 首次进入
    public boolean isFirstResume = true;

    // 是否正在请求权限
    public boolean permissionPending = false;

    /**
     * Bound to the main looper, so delayed messages are handled on the UI thread whichever thread
     * posts them. HomeHandler is given this fragment to act on when a message arrives.
     */
    public Handler mHandler = new HomeHandler(this, Looper.getMainLooper());

    /**
     * Guard that makes loadAdConsent a no-op until the flag is reset. onHomeShown and onPause
     * reset it only when no interstitial is expected, and helpers can reset it through
     * setAdConsentRequested.
     */
    public boolean adConsentRequested = false;

    /**
     * Id of the last animation started by startViewAnimation on any view, 0 before the first. A
     * repeated id is skipped even when the target view is different.
     */
    public int lastAnimId;

    /**
     * Attaches an empty argument Bundle, so getArguments on a fragment built here is never null.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    // 以下静态方法供同包的辅助类访问本页面状态
    public static boolean setShouldHasInterstitial(HomeFragment fragment, boolean value) {
        // Each setter returns the value it stores, so a helper can assign the field and use the
        // result in one expression.
        fragment.shouldHasInterstitial = value;
        return value;
    }

    public static long getLastDisplayedSize(HomeFragment fragment) {
        return fragment.lastDisplayedSize;
    }

    public static boolean isRubbishRefreshed(HomeFragment fragment) {
        return fragment.rubbishRefreshed;
    }

    public static long getRubbishTotal(HomeFragment fragment) {
        return fragment.rubbishTotal;
    }

    public static void callUpdateCleanButtonBackground(HomeFragment fragment) {
        fragment.updateCleanButtonBackground();
    }

    public static void callShowHomeIntervalAd(HomeFragment fragment) {
        fragment.showHomeIntervalAd();
    }

    public static void callOpenNewsInHost(HomeFragment fragment) {
        fragment.openNewsInHost();
    }

    public static PrivacyDialog getPrivacyDialog(HomeFragment fragment) {
        return fragment.privacyDialog;
    }

    public static void callAgreePrivacyPolicy(HomeFragment fragment) {
        fragment.agreePrivacyPolicy();
    }

    public static boolean isAdBlocked(HomeFragment fragment) {
        return fragment.adBlocked;
    }

    public static void callLoadAdConsent(HomeFragment fragment) {
        fragment.loadAdConsent();
    }

    public static boolean setRubbishRefreshed(HomeFragment fragment, boolean value) {
        fragment.rubbishRefreshed = value;
        return value;
    }

    public static boolean setAdConsentRequested(HomeFragment fragment, boolean value) {
        fragment.adConsentRequested = value;
        return value;
    }

    public static boolean setPrivacyDismissed(HomeFragment fragment, boolean value) {
        fragment.privacyDismissed = value;
        return value;
    }

    public static boolean setPrivacyPending(HomeFragment fragment, boolean value) {
        fragment.privacyPending = value;
        return value;
    }

    /**
     * Forwards to animateRubbishNumber, so a helper class can replay the counter with its own
     * start value, unit label and animate flag.
     */
    public static void callAnimateRubbishNumber(HomeFragment fragment, long total, float sizeValue, String sizeLabelText,
                                                float lastSizeValue, boolean animate) {
        fragment.animateRubbishNumber(total, sizeValue, sizeLabelText, lastSizeValue, animate);
    }

    public static long setRubbishTotal(HomeFragment fragment, long total) {
        fragment.rubbishTotal = total;
        return total;
    }

    /**
     * Returns true unconditionally, so the base fragment always treats this page as a full-screen
     * layout.
     */
    @Override
    public boolean isFullScreenLayout() {
        return true;
    }


    /**
     * 核心业务按钮点击
     */
    private void startCoreAction() {
        // Picks the first unfinished feature in a fixed order: rubbish, memory, deep clean,
        // startWxClean, short video, big file, similar pictures, network, battery, CPU, and
        // finally the news tab. For example, with rubbish and memory done but deep clean not, it
        // calls startDeepClean with CleanHelper.getDeepCleanSize(). The chosen branch also sets
        // the "from" value that is logged with event 101040 after the launch call.
        HashMap<String, String> params = new HashMap<>();
        if (!rubbishCleaned) {
            params.put("from", "rubbish");
            // Passes rubbishTotal, the size currently on the home counter, so the rubbish screen
            // receives the same figure the user saw.
            startRubbishClean("home_bottom", true, rubbishTotal);
        } else if (!memoryCleaned) {
            params.put("from", "memory");
            startMemoryClean("home_bottom", false);
        } else if (!deepCleaned) {
            params.put("from", "deep_clean");
            startDeepClean("home_bottom", CleanHelper.getDeepCleanSize());
        } else if (!wxCleaned) {
            params.put("from", "WX");
            startWxClean("home_bottom");
        } else if (!shortVideoCleaned) {
            params.put("from", "shortVideo");
            startShortVideoClean("home_bottom");
        } else if (!bigFileCleaned) {
            params.put("from", "bigFile");
            startBigFileClean();
        } else if (!similarPictureCleaned) {
            params.put("from", "similarPicture");
            startSimilarPictureClean();
        } else if (!netOptimized) {
            params.put("from", "net_accelerate");
            startNetOptimize("home_bottom");
        } else if (!batterySaved) {
            params.put("from", "power_saving");
            startBatterySave("home_bottom", false);
        } else if (!cpuCooled) {
            params.put("from", "cpu_coolDown");
            startCpuCool("home_bottom", false);
        } else {
            params.put("from", "news");
            openNewsInHost();
        }
        EventReporter.logEventWithParams(getContext(), 101040, params);
    }

    /**
     * 在宿主activity中展示 news tab
     */
    private void openNewsInHost() {
        // Does nothing when the host is not a HomeActivity, including when the fragment is
        // detached: getActivity returns null there and instanceof is false for null.
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).selectNewsTab();
        }
    }

    private void initButtonScaleAnim() {
        // Loads the button scale animation from resources and attaches a ButtonScaleListener that
        // holds this fragment. startToCleanButtonAnim later plays it on the clean button.
        buttonScaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.but_scale);
        buttonScaleAnim.setAnimationListener(new ButtonScaleListener(this));
    }

    private void observeRubbishEvents() {
        // Receives every CleanEvent on the app bus until the view is destroyed, so the handlers
        // may touch bound views. The guard drops events that arrive while the activity is missing
        // or finishing, and drops null events. Scan-type constants and REQUEST_* codes share one
        // switch, so Java requires them all to be distinct constant values or the class does not
        // compile.
        AppEventBus.getDefault().toObservable(CleanEvent.class).compose(bindUntilEvent(FragmentLifecycle.DESTROY_VIEW)).subscribe(cleanResultEvent -> {
            if (getActivity() == null || getActivity().isFinishing() || cleanResultEvent == null) {
                return;
            }

            switch (cleanResultEvent.getType()) {
                // Any of the four rubbish scan types makes the presenter reload the whole home
                // data set.
                case RubbishScanManager.TYPE_LOG:
                case RubbishScanManager.TYPE_EMPTY_FOLDER:
                case RubbishScanManager.TYPE_CACHE:
                case RubbishScanManager.TYPE_APK:
                    //刷新首页数据
                    presenter.loadHomeData(getContext());
                    break;
                case RubbishScanManager.TYPE_BIG_FILE:
                    if (mBigFileDesc != null) {
                        // A positive big-file size is shown formatted in the description. A zero
                        // size falls back to the plain description, so the text resets after the
                        // big files are removed.
                        long size = StatisticsManager.getBigFileSize();
                        if (size > 0) {
                            mBigFileDesc.setText(getString(R.string.header_big_file_desc1,
                                    SizeFormatter.format(size).getText()));
                        } else {
                            mBigFileDesc.setText(getString(R.string.header_big_file_desc));
                        }
                    }
                    break;
                // Both media scan types, the similar-picture request code and refresh code 1118
                // redraw both picture panels from StatisticsManager and the database.
                case MediaScanManager.TYPE_SIMILAR_PICTURE:
                case MediaScanManager.TYPE_ZIP_IMAGE:
                case REQUEST_SIMILAR_PICTURE:
                case EVENT_DATA_REFRESH_1118:
                    //刷新相似图片与压缩图片数据
                    refreshSimilarPictures();
                    refreshZipImages();
                    break;
                // Reloads app and image data and restarts both scanners, the same sequence
                // onRequestPermissionsResult runs once permissions are granted.
                case EVENT_CLEAN_RESET_1119:
                    AppDataLoader.load();
                    ImageDataLoader.load();
                    RubbishScanManager.getInstance().startScan();
                    MediaScanManager.getInstance().startScan();
                    break;
                // Feature completions that arrive on the bus are passed to the presenter by type.
                // They do not set this fragment's *Cleaned flags here.
                case REQUEST_FILE_MANAGER:
                case REQUEST_MEMORY_CLEAN:
                case REQUEST_RUBBISH_CLEAN:
                case REQUEST_WX_CLEAN:
                case REQUEST_SHORT_VIDEO_CLEAN:
                case REQUEST_CPU_COOL:
                case REQUEST_BATTERY_SAVE:
                case REQUEST_NET_OPTIMIZE:
                case REQUEST_VIRUS_SCAN:
                case REQUEST_DEEP_CLEAN:
                    presenter.onFeatureCleaned(cleanResultEvent.getType());
                    break;
                // A big-file completion always marks the flag. The cleaned size is added and the
                // bottom text redrawn only when the event carries a non-zero size.
                case REQUEST_BIG_FILE_CLEAN:
                    bigFileCleaned = true;
                    if (cleanResultEvent.getSize() != 0) {
                        rubbishCleanedTotal += cleanResultEvent.getSize();
                        updateBottomText();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initViews() {
        // When AppInstallChecker reports the target app missing, wxCleaned and qqCleaned start as
        // true, so startCoreAction and isAllCleanDone skip those features as if they were already
        // done.
        wxCleaned = !AppInstallChecker.isWeChatInstalled(getContext());
        qqCleaned = !AppInstallChecker.isQqInstalled(getContext());

        homeHeader.setTitle(com.qq.e.R.string.app_name, new HeaderClickListener(this));
        homeHeader.getHeaderTitle().setTextSize(18);
        // Two-column grid for the core menu. The adapter shares coreMenuItems with this fragment,
        // and onCoreMenuLoaded refills that list.
        rvCoreMenu.setLayoutManager(new GridLayoutManager(context, 2));
        coreMenuAdapter = new CoreMenuAdapter(context, R.layout.item_home_core_menu, coreMenuItems);
        rvCoreMenu.setAdapter(coreMenuAdapter);

        // The articles panel starts hidden. Only onArticlesLoaded with a non-empty list makes it
        // visible.
        rlArticles.setVisibility(View.GONE);

        rvMoreMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMoreMenu.setItemAnimator(new DefaultItemAnimator());

        moreMenuAdapter = new ToolMenuAdapter(getActivity());
        moreMenuAdapter.setOnItemClickListener(new ToolMenuClickListener(this));
        rvMoreMenu.setAdapter(moreMenuAdapter);
        // The launch intent is handed off first and then the privacy check runs.
        // checkPrivacyAgreement may show a dialog or request permissions and set
        // permissionPending, which initData and onResume read before queueing the interval
        // message.
        processLaunchIntent(getActivity().getIntent(), true);
        checkPrivacyAgreement();

        //悬浮按钮
        if (PrivacyPreferences.getFlag(getContext(), "IS_SECOND_ENTER")
                && PrivacyPreferences.isFloatEnabled(getContext())
                && !"vivo".equals(((MainApplication) BaseApplication.getInstance()).getChannel())) {
            // The floating button appears only when the IS_SECOND_ENTER flag is set, floating is
            // enabled in preferences, and the channel is not the excluded one.
            mMainFloatingButton.setVisibility(View.VISIBLE);
        }
    }

    public void onHomeShown() {
        // Runs when the home tab becomes visible and does nothing before the header is bound. It
        // resets the ad-load guard unless an interstitial is expected, then queues the next
        // interval message. Exceptions are printed and swallowed, so a failure here does not reach
        // the caller.
        try{
            if (homeHeader != null) {
                homeHeader.onShow(getActivity());
                homeVisible = true;
                if(!shouldHasInterstitial){
                    adConsentRequested = false;
                }
                showHomeIntervalAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onHomeHidden() {
        // Pauses the header, marks the tab hidden, destroys the home ad slot and drops the queued
        // message, so a hidden tab schedules nothing until onHomeShown runs. homeHeader is not
        // null-checked here, and a resulting exception falls into the catch.
        try{
            homeHeader.onHide();
            homeVisible = false;
            AdLoader.destroyAd(getActivity(), CleanHelper.getHomeAdId());
            cancelPendingMessages();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showHomeIntervalAd() {
        // Only schedules: it posts an empty mRefreshMessageWhat message after
        // CleanHelper.getHomeAdInterval(), and HomeHandler decides what runs then. Calling it
        // twice without cancelPendingMessages in between leaves two copies queued.
        Log.e("Home","home ad showHomeIntervalsAd.....");
        mHandler.sendEmptyMessageDelayed(mRefreshMessageWhat, CleanHelper.getHomeAdInterval());
    }


    /**
     * 请求广告数据
     */
    private void loadAdConsent() {
        // Runs at most once until adConsentRequested is cleared again. Any previous ad on the home
        // ad id is destroyed before a new load starts, and HomeAdLoadListener receives the outcome
        // of that load.
        Log.e("Home",String.valueOf(adConsentRequested));
        if (adConsentRequested) {
            return;
        }

        adConsentRequested = true;
        AdLoader.destroyAd(getActivity(), CleanHelper.getHomeAdId());
        AdLoader.loadAd(getActivity(), CleanHelper.getHomeAdId(), false, new HomeAdLoadListener(this));
    }

    private void observeHomeAdEvent() {
        // Listens to plain String events until the view is destroyed. The test is
        // SHOW_HOME_TIMING_AD_KEY.endsWith(event), so the event must be a suffix of the key:
        // "show_home_timing_ad" and "timing_ad" both pass, and an empty string is rejected first
        // by isEmpty. The presenter's timing-ad id must also be enabled in AdLoader.
        AppEventBus.getDefault().toObservable(String.class).compose(bindUntilEvent(FragmentLifecycle.DESTROY_VIEW)).subscribe(event -> {
            Log.e("Home", "home ad onOthreActivityResult.....");
            if (!TextUtils.isEmpty(event) && AdLoader.isAdEnabled(presenter.getTimingAdId())
                    && SHOW_HOME_TIMING_AD_KEY.endsWith(event)) {
                showHomeIntervalAd();
            }
        });
    }

    private void checkPrivacyAgreement() {
        // On the channel flagged by MainApplication, the dialog is skipped and permissions are
        // requested straight away. Otherwise the dialog appears until the isAgree preference is
        // true. When the preference is already true, the SDK is told that the policy was accepted.
        if (((MainApplication) BaseApplication.getInstance()).isHuaweiChannel()) {
            requestPermissionsIfNeeded();
            return;
        }

        if (!PrivacyPreferences.getFlag(getActivity(), "isAgree")) {
            // The dialog instance is reused across calls, and its dismiss listener and callback
            // are set again each time.
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(getActivity());
            }
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Every dismissal, with or without agreement, requeues the interval message,
                    // clears permissionPending, stores privacyAgreed as isAgree and then moves on
                    // to the permission request. The SDK is told the policy was refused, and event
                    // 101046 is logged, only when none of the three privacy flags was set.
                    showHomeIntervalAd();
                    permissionPending = false;
                    PrivacyPreferences.putBoolean(getActivity(), "isAgree", privacyAgreed);
                    requestPermissionsIfNeeded();
                    if (!privacyAgreed && !privacyDismissed && !privacyPending) {
                        BaseSDK.setAgreePrivacyPolicy(getActivity(), false);
                        EventReporter.logEvent(getActivity(), 101046);
                    }
                }
            });
            EventReporter.logEvent(getActivity(), 101039);
            privacyDialog.setCallback(new PrivacyDialogCallback(this));
            // Marks a prompt as pending, so initData and onResume hold back the interval message.
            // Any message already queued is removed before the dialog appears.
            permissionPending = true;
            //如果有正在准备加载的弹窗，则移除
            cancelPendingMessages();
            privacyDialog.show();
        } else {
            BaseSDK.setAgreePrivacyPolicy(getActivity(), true);
        }
    }

    /**
     * 同意隐私权政策
     */
    private void agreePrivacyPolicy() {
        // privacyAgreed must be true before dismiss(), because the dismiss listener reads it to
        // store isAgree and to skip the refusal report. This assumes checkPrivacyAgreement has
        // already created privacyDialog.
        BaseSDK.setAgreePrivacyPolicy(getActivity(), true);
        privacyAgreed = true;
        privacyDialog.dismiss();
    }

    private void cancelPendingMessages() {
        // Drops every queued mRefreshMessageWhat message. Prompts, clicks, pauses and
        // interstitials call it, so no interval refresh fires over them.
        mHandler.removeMessages(mRefreshMessageWhat);
    }

    /**
     * 开启隐私权保护页面
     */
    public void openPrivacyProtection() {
        // Opens the privacy protection route and applies the shared activity transition.
        Router.getInstance().build("/clean/privacy/protection").navigate();
        ActivityLauncher.overrideTransition(context);
    }

    /**
     * 展示菜单栏数据
     *
     * @param list
     */
    @Override
    public void onToolMenuLoaded(List<HomeMenuItem> list) {
        // Hands the tool menu rows from the presenter straight to the adapter.
        moreMenuAdapter.setItems(list);
    }

    public boolean isAllCleanDone() {
        // Requires only seven flags. Deep clean, big file and similar pictures are not needed
        // here, unlike the ten-flag check in updateBottomText.
        return rubbishCleaned && memoryCleaned && wxCleaned && shortVideoCleaned && netOptimized && batterySaved && cpuCooled;
    }

    public HomeMenuItem buildExitGuide() {
        // Builds one exit-prompt card for the first feature that is undone both in this fragment
        // and in the persisted CleanStateManager state. The order is rubbish, memory,
        // startWxClean, short video, network, battery, CPU. It returns null when detached or when
        // every feature is done, so callers must handle null. A click logs 101059 with a "from"
        // naming the card and starts the feature from "home_bottom".
        if (getContext() == null) {
            return null;
        }
        HomeMenuItem item = new HomeMenuItem();
        final HashMap<String, String> params = new HashMap<>();
        //垃圾清理
        if (!rubbishCleaned && !CleanStateManager.get(getContext()).getState().isRubbishCleaned()) {
            // The title embeds the compact format of rubbishTotal, the same figure the home
            // counter shows.
            item.setIcon(R.drawable.exit_action_ic_1);
            item.setTitle(getResources().getString(R.string.exit_action_guide_rebbish_title,
                    SizeFormatter.formatCompact(rubbishTotal).getText()));
            item.setDescription(R.string.exit_action_guide_rebbish_desc);
            item.setButtonText(R.string.home_label_clean_now);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_rubbish");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startRubbishClean("home_bottom", true, rubbishTotal);
            });
        }
        //内存加速
        else if (!memoryCleaned && !CleanStateManager.get(getContext()).getState().isMemoryCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_2);
            // The memory usage number gets a "%" appended, so a reading of 63 becomes "63%" in the
            // title.
            item.setTitle(getResources().getString(R.string.exit_action_guide_memory_title,
                    CleanHelper.getMemoryUsage() + "%"));
            item.setDescription(R.string.exit_action_guide_memory_desc);
            item.setButtonText(R.string.exit_action_guide_memory_btn);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_memory");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startMemoryClean("home_bottom", false);
            });

        }
        //微信聊天清理
        else if (!wxCleaned && !CleanStateManager.get(getContext()).getState().isWxCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_4);
            item.setTitle(getResources().getString(R.string.exit_action_guide_wx_title));
            item.setDescription(R.string.exit_action_guide_wx_desc);
            item.setButtonText(R.string.home_label_clean_now);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_wx");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startWxClean("home_bottom");
            });
        }
        //视频缓存清理
        else if (!shortVideoCleaned && !CleanStateManager.get(getContext()).getState().isShortVideoCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_5);
            item.setTitle(getResources().getString(R.string.exit_action_guide_short_video_title));
            item.setDescription(R.string.exit_action_guide_short_video_desc);
            item.setButtonText(R.string.home_label_clean_now);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_video");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startShortVideoClean("home_bottom");
            });
        }
        // 网络加速
        else if (!netOptimized && !CleanStateManager.get(getContext()).getState().isNetOptimized()) {
            item.setIcon(R.drawable.exit_action_ic_3);
            item.setTitle(getResources().getString(R.string.exit_action_guide_net_title));
            item.setDescription(R.string.exit_action_guide_net_desc);
            item.setButtonText(R.string.speed_up_now);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_net");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startNetOptimize("home_bottom");
            });
        }
        // 省电
        else if (!batterySaved && !CleanStateManager.get(getContext()).getState().isBatterySaved()) {
            item.setIcon(R.drawable.exit_action_ic_6);
            item.setTitle(getResources().getString(R.string.exit_action_guide_battery_saver_title));
            item.setDescription(R.string.exit_action_guide_battery_saver_desc);
            item.setButtonText(R.string.result_action_btn_battery_1);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_battery");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startBatterySave("home_bottom", false);
            });
        }
        // cpu降温
        else if (!cpuCooled && !CleanStateManager.get(getContext()).getState().isCpuCooled()) {
            item.setIcon(R.drawable.exit_action_ic_7);
            item.setTitle(getResources().getString(R.string.exit_action_guide_cpu_title));
            item.setDescription(R.string.exit_action_guide_cpu_desc);
            item.setButtonText(R.string.exit_action_guide_cpu_btn);
            item.setOnClickListener(v -> {
                params.put("from", "exit_action_guide_cpu");
                Log.e(TAG, "点击了from_exit_action_guide_cpu");
                EventReporter.logEventWithParams(getActivity(), 101059, params);
                startCpuCool("home_bottom", false);
            });
        } else {
            // Every feature is done in both places, so no card is offered.
            item = null;
        }
        return item;
    }

    @Override
    public void onCoreMenuLoaded(List<HomeMenuItem> list) {
        // Clears and refills the shared list, then notifies the adapter, because the adapter still
        // points at this same list instance.
        coreMenuItems.clear();
        coreMenuItems.addAll(list);
        coreMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onArticlesLoaded(List<Article> list) {
        // A null or empty list leaves the panel hidden and the articles list unchanged.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        // The last article goes in front of the whole list, so [A, B, C] becomes [C, A, B, C], one
        // more item than received. The previous contents are cleared first, so repeated loads do
        // not pile up.
        rlArticles.setVisibility(View.VISIBLE);
        articles.clear();
        articles.add(list.get(list.size() - 1));
        articles.addAll(list);
    }

    @Override
    public void onExtraItemsLoaded(List<HomeMenuItem> list) {

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }


    @Override
    public void onScanStart() {
        // Switches to the scanning look: unhealthy button background, blank counter and label,
        // hidden details, and a disabled button labelled for scanning. Only refreshRubbishTotal
        // enables the button again. The spinner changes to fast_rotate unless that was the last
        // animation started.
        cleanHealthy = false;
        updateCleanButtonBackground();
        tvRubbishSize.setText("");
        tvRubbishSizeLabel.setText("");
        mRubbishDetails.setVisibility(View.INVISIBLE);
        tvToClean.setText(R.string.home_label_scan_now);
        tvToClean.setEnabled(false);

        LogUtil.debug("startAnim ", " startScanPre ");
        startViewAnimation(ivRubbishAnim, R.anim.fast_rotate);
    }

    /**
     * 切换扫描视图的显示状态
     */
    private void setScanViewsVisible(boolean visible) {
        // Scan views and result views are mutually exclusive. true shows the counter, animation
        // layers and background and hides the result image and tip, and false does the reverse.
        // The circle animation is cleared first in both cases, so true always restarts it from the
        // beginning.
        tvRubbishSizeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutRubbishContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAnimTopImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAnimBottomImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivRubbishAnim.setVisibility(visible ? View.VISIBLE : View.GONE);
        mCleanBg.setVisibility(visible ? View.VISIBLE : View.GONE);

        mCleanBg.clearAnimation();
        if (visible) {
            Animation scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_clean_circle);
            mCleanBg.startAnimation(scaleAnim);
        }

        mImageCleanResult.setVisibility(visible ? View.GONE : View.VISIBLE);
        mCleanTip.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void startToCleanButtonAnim() {
        // Plays the scale animation on the clean button. It skips when the button was released in
        // onDestroyView or the animation has not been loaded yet.
        if (tvToClean != null && buttonScaleAnim != null) {
            tvToClean.startAnimation(buttonScaleAnim);
        }
    }

    @Override
    public void refreshRubbishTotal(long total, boolean canClean) {
        // The rubbishTotal shown is a random long between SIZE_2_GB and SIZE_4_GB from RandomUtil.
        // A new value is drawn only when CleanStateManager reports a refresh is due, and it is
        // then saved under random_rubbish_size_key. Otherwise the saved value is reused, or 0 if
        // none was ever saved.
        if (CleanStateManager.get(getContext()).getState().shouldRefreshRubbishSize()) {
            rubbishTotal = RandomUtil.randomLong(SIZE_2_GB, SIZE_4_GB);
            CleanStateManager.get(getContext()).getState().markRubbishSizeRefreshed();
            PrivacyPreferences.putLong(getActivity(), "random_rubbish_size_key", rubbishTotal);
        } else {
            rubbishTotal = PrivacyPreferences.getLong(getActivity(), "random_rubbish_size_key", 0L);
        }
        EventReporter.logEvent(context, 101042);
        LogUtil.info("CleanManager", "refreshRubbishTotal......." + rubbishTotal);
        // Enables the button that onScanStart disabled, before either branch, so it also works in
        // the result state.
        tvToClean.setEnabled(true);
        boolean cleanedDone = CleanStateManager.get(getContext()).getState().isRubbishCleaned();

        // When rubbish is already cleaned, the result state replaces the counter and no count
        // animation runs.
        if (cleanedDone) {
            showCleanResultState();
            return;
        }
        SizeFormatter.SizeInfo sizeInfo = SizeFormatter.formatCompact(rubbishTotal);
        float lastSizeValue = 0;
        // Float.valueOf parses the numeric text of the compact format. A value that is not numeric
        // would throw NumberFormatException at this point.
        float sizeValue = Float.valueOf(sizeInfo.value);
        final String sizeLabelText = sizeInfo.unit.label;

        tvRubbishSizeLabel.setVisibility(View.VISIBLE);
        // Chooses the counter's start value. An empty label means first display, so the label is
        // set and counting starts at 0. A different unit label than the one on screen starts from
        // 1.0, since the old number is in another unit (for example "MB" on screen and a new
        // "GB"). The same label reuses the previous number, so 2.4 counts up to 3.1.
        if (TextUtils.isEmpty(tvRubbishSizeLabel.getText().toString())) {
            tvRubbishSizeLabel.setText(sizeLabelText);
        } else {
            lastSizeValue = !sizeLabelText.equals(tvRubbishSizeLabel.getText().toString()) ? 1.0f : this.lastSizeValue;
        }
        // Saved after the start value is chosen, so the next call compares against this size. The
        // local lastSizeValue above shadows this field.
        this.lastSizeValue = sizeValue;
        animateRubbishNumber(rubbishTotal, sizeValue, sizeLabelText, lastSizeValue, canClean);
    }

    @Override
    public void onRubbishDetailsUpdated(long clearSize) {
    }

    /**
     * Shows the scan views and counts from lastSizeValue to sizeValue, with 3000 as the duration
     * argument. RubbishAnimEndCallback receives the unit label and animate flag for the end of the
     * run. The count is skipped while one is running, and when sizeValue equals lastDisplayedSize
     * unless both are zero. For that comparison, the long lastDisplayedSize is widened to float.
     */
    private void animateRubbishNumber(long total, float sizeValue, String sizeLabelText, float lastSizeValue, boolean animate) {
        //隐藏文本，显示动画
        mRubbishDetails.setVisibility(View.INVISIBLE);
        setScanViewsVisible(true);

        //如果已经在动画中，避免再次触发；只有满足动画显示的条件才执行
        if (tvRubbishSize != null && !tvRubbishSize.isRunning()
                && (this.lastDisplayedSize != sizeValue || sizeValue == 0)) {
            tvRubbishSize.start(lastSizeValue, sizeValue, 3000,
                    new RubbishAnimEndCallback(this, sizeValue, animate, sizeLabelText));
        }
    }


    /**
     * Reads the clean-enabled setting on WorkerExecutor and delivers it on the main thread through
     * RxHelper.ioToMain. The subscription ends at DESTROY. Only when the setting is enabled is
     * value passed to presenter.cleanAd, followed by a presenter refresh.
     */
    @Override
    public void onAdCleanRequested(String value) {
        RxHelper.create(emitter -> WorkerExecutor.getInstance().execute(
                () -> emitter.emit(CleanStateManager.get(context).getSettings().isCleanEnabled(), true)))
                .compose(bindUntilEvent(FragmentLifecycle.DESTROY))
                .compose(RxHelper.ioToMain())
                .subscribe((Consumer<Boolean>) enabled -> {
                    if (enabled) {
                        presenter.cleanAd(value);
                        presenter.refresh(context);
                    }
                });
    }

    /**
     * Does nothing after onDestroyView has nulled the button. cleanHealthy picks the drawable:
     * onScanStart and missing permissions set it false, and showCleanResultState sets it true.
     */
    private void updateCleanButtonBackground() {
        if (tvToClean == null) {
            return;
        }

        if (cleanHealthy) {
            tvToClean.setBackgroundResource(R.drawable.home_clean_button_healthy_bottom);
        } else {
            tvToClean.setBackgroundResource(R.drawable.home_clean_button_bottom);
        }
    }

    /**
     * Only RESULT_OK results with a live activity reach the switch, so cancelled screens change no
     * flags. With data, the cleaned amount is added to rubbishCleanedTotal and the interstitial
     * and follow-up extras are read. Without data, they stay at false and an empty toFun, and the
     * total is unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || getActivity().isFinishing() || resultCode != Activity.RESULT_OK) {
            return;
        }
        boolean cleanedFinished = false;
        boolean showInterstitialAd = false;
        String toFun = "";
        if (data != null) {
            // 刷新数据
            long cleanData = data.getLongExtra(EXTRA_CLEAN_DATA, 0);
            Log.e(TAG, "清理的数据:" + cleanData + ",原始的数据:" + rubbishCleanedTotal);
            showInterstitialAd = data.getBooleanExtra(EXTRA_SHOW_INTERSTITIAL_AD, false);
            toFun = data.getStringExtra(EXTRA_TO_FUN);
            cleanedFinished = data.getBooleanExtra(EXTRA_DELETE_BIG_FILE, false);
            rubbishCleanedTotal += cleanData;
        }
        // An interstitial request sets shouldHasInterstitial, which keeps onHomeShown and onPause
        // from resetting adConsentRequested and keeps onResume from queueing a message. The
        // already queued interval message is dropped so it does not fire alongside the
        // interstitial.
        if (showInterstitialAd) {
            shouldHasInterstitial = true;
            // 如果准备要请求插屏广告，先移除消息列表里面正要加载的广告
            cancelPendingMessages();
            CleanHelper.showInterstitialAd(getActivity());
        }
        Log.e("requestCode----->", "requestCode:" + requestCode);
        switch (requestCode) {
            // Each result marks its feature flag. For most codes, CleanHelper.onFeatureFinished
            // also receives the persisted rubbish-cleaned state and a per-feature number, but only
            // when an interstitial was requested. File-manager results depend on
            // EXTRA_DELETE_BIG_FILE instead, and virus scan results set no flag.
            case REQUEST_FILE_MANAGER:
                if (cleanedFinished) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 9);
                }
                break;
            case REQUEST_MEMORY_CLEAN:
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 0);
                }
                memoryCleaned = true;
                break;
            case REQUEST_RUBBISH_CLEAN:
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, -1);
                }

                rubbishCleaned = true;
                // A rubbish result can chain straight into memory cleaning or network optimisation
                // with an empty "from". Any other EXTRA_TO_FUN value, or none, ends here.
                if (TO_FUN_MEMORY_TAG.equals(toFun)) {
                    startMemoryClean("", false);
                } else if (TO_FUN_NET_TAG.equals(toFun)) {
                    startNetOptimize("");
                }

                break;
            case REQUEST_WX_CLEAN:
                wxCleaned = true;
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 1);
                }
                break;
            case REQUEST_SHORT_VIDEO_CLEAN:
                shortVideoCleaned = true;
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 3);
                }
                break;
            case REQUEST_UNINSTALL_CLEAN:
                uninstallCleaned = true;
                break;
            case REQUEST_QQ_CLEAN:
                qqCleaned = true;
                break;
            case REQUEST_CPU_COOL:
                cpuCooled = true;
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 5);
                }
                break;
            case REQUEST_BATTERY_SAVE:
                batterySaved = true;
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 4);
                }
                break;
            case REQUEST_NET_OPTIMIZE:
                netOptimized = true;
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 10);
                }
                break;
            case REQUEST_VIRUS_SCAN:
                if (showInterstitialAd) {
                    boolean cleaned = CleanStateManager.get(context).getState().isRubbishCleaned();
                    CleanHelper.onFeatureFinished(cleaned, 12);
                }
                break;
            case REQUEST_DEEP_CLEAN:
                deepCleaned = true;
                break;
            case REQUEST_BIG_FILE_CLEAN:
                bigFileCleaned = true;
                break;
            case REQUEST_SIMILAR_PICTURE:
                similarPictureCleaned = true;
                break;
            case REQUEST_APP_PACKAGE_CLEAN:
                appPackageCleaned = true;
                break;
            case REQUEST_WX_VIDEO_CLEAN:
                wxVideoCleaned = true;
                break;
            case REQUEST_VOICE_FILE_CLEAN:
                voiceFileCleaned = true;
                break;
            default:
                break;
        }
        // Runs for every OK result, unknown codes included, so the bottom text reflects any change
        // to rubbishCleanedTotal.
        updateBottomText();
    }

    private void updateBottomText() {
        // Three states. With all ten flags true, the final text wins even if no size was reported.
        // Otherwise, once rubbishCleanedTotal is positive, the text shows it formatted, so results
        // adding 100 and 50 show SizeFormatter's form of 150. When neither holds, nothing is
        // changed and the initData text stays.
        if (rubbishCleaned && memoryCleaned && deepCleaned && wxCleaned && shortVideoCleaned && bigFileCleaned
                && similarPictureCleaned && netOptimized && batterySaved && cpuCooled) {
            mBottomText.setText(R.string.home_bottom_text3);
            mBottomButton.setText(R.string.home_bottom_button3);
        } else if (rubbishCleanedTotal > 0) {
            String info = SizeFormatter.format(rubbishCleanedTotal).toString();
            String infoText = getString(R.string.home_bottom_text2, info);
            mBottomText.setText(infoText);
            mBottomButton.setText(R.string.home_bottom_button2);
        }
    }

    @Override
    public void onDestroyView() {
        // tvToClean loses its animation and is set to null, which is why its users check for null.
        // The floating button's animation is stopped only when the button was visible.
        super.onDestroyView();
        if (tvToClean != null) {
            tvToClean.clearAnimation();
            tvToClean = null;
        }
        //如果面板正在动画 先停止
        if (mMainFloatingButton != null && mMainFloatingButton.getVisibility() == View.VISIBLE) {
            mMainFloatingButton.stopAnimation();
        }
    }

    @Override
    public void initData() {
        // Order matters here. CleanHelper is initialised before its getters below are used, and
        // the scanners start only when permissions are held. Without permissions, the page shows
        // the scan prompt, hides the scan views and uses the unhealthy background.
        CleanHelper.init();
        LogUtil.debug("startAnim ", " initData ");
        startViewAnimation(ivRubbishAnim, R.anim.rotate);
        tvRubbishSizeLabel.setText("");

        if (PermissionUtils.hasPermissions(getContext(), PermissionConfig.PERMISSIONS)) {
            RubbishScanManager.getInstance().startScan();
            MediaScanManager.getInstance().startScan();
        } else {
            // Without permissions no scan runs, so refreshRubbishTotal is not expected to
            // re-enable the button. The button stays as the scan prompt until the user acts.
            cleanHealthy = false;
            tvToClean.setText(R.string.home_label_scan_rubbish);
            setScanViewsVisible(false);
            updateCleanButtonBackground();
        }
        CleanHelper.refreshConfig();
        //底部文字、底部按钮
        mBottomText.setText(R.string.home_bottom_text1);
        mBottomButton.setText(R.string.home_bottom_button1);

        // The scale animation must be loaded before startToCleanButtonAnim, which skips while it
        // is null.
        initButtonScaleAnim();
        startToCleanButtonAnim();
        //垃圾清理结果
        observeRubbishEvents();
        //刷新压缩图片数据
        refreshZipImages();
        //刷新相似图片数据
        refreshSimilarPictures();

        // shouldHasInterstitial starts true and is cleared only when no privacy or permission
        // prompt is pending. In that case the first interval message is queued after
        // CleanHelper.getFirstAdDelay(). With a prompt pending, the dismiss listener or
        // onRequestPermissionsResult does the scheduling later.
        shouldHasInterstitial = true;
        PrivacyPreferences.getFlag(getActivity(), "isAgree");

        if (!permissionPending) {
            shouldHasInterstitial = false;
            mHandler.sendEmptyMessageDelayed(mRefreshMessageWhat, CleanHelper.getFirstAdDelay());
        }
        //主页定时执行广告
        observeHomeAdEvent();
        //刷新大文件数据
        long bigFileSize = StatisticsManager.getBigFileSize();
        // The description is replaced only for a non-zero size, so it keeps the layout's default
        // text before the big-file scan has reported.
        if (mBigFileDesc != null && bigFileSize != 0) {
            mBigFileDesc.setText(getString(R.string.header_big_file_desc1, SizeFormatter.format(bigFileSize).getText()));
        }
        // A launch from the app widget opens memory cleaning at once, with "appWidget" as the
        // origin and showAd true.
        if (getActivity().getIntent().getBooleanExtra(FROM_APP_WIDGET_KEY, false)) {
            startMemoryClean("appWidget", true);
        }
    }

    /**
     * 展示清理完成状态
     */
    private void showCleanResultState() {
        // Replaces the counter with a result image. The persisted accelerated state picks the tip
        // text, image, button label and image layout.
        boolean accelerated = CleanStateManager.get(getContext()).getState().isAccelerated();
        setScanViewsVisible(false);
        mCleanTip.setText(accelerated ? R.string.clean_result_more_action : R.string.make_the_phone_faster);

        layoutRubbishContent.setVisibility(View.GONE);
        // In the accelerated state, the button animation is cleared and the image margins are
        // zeroed. Otherwise the image is sized to 170dp square with a 10dp bottom margin, and that
        // step is skipped when detached.
        if (accelerated) {
            tvToClean.clearAnimation();

            //用于调整图片位置
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageCleanResult.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            mImageCleanResult.setLayoutParams(lp);
        } else {
            if (getActivity() != null) {
                //用于调整图片位置
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageCleanResult.getLayoutParams();
                lp.width = lp.height = DensityUtils.dp2px(getActivity(), 170);
                lp.setMargins(0, 0, 0, DensityUtils.dp2px(getActivity(), 10));
                mImageCleanResult.setLayoutParams(lp);
            }
        }
        mImageCleanResult.setImageResource(accelerated ? R.drawable.clean_result_icon : R.drawable.supre_speed);

        ivRubbishAnim.clearAnimation();
        ivRubbishAnim.setVisibility(View.GONE);

        // The result state counts as healthy, so the button switches to the healthy background.
        // The FeatureSwitch update is skipped when the CLOUD_DISABLE_ALL_KEY preference is true.
        cleanHealthy = true;
        updateCleanButtonBackground();
        tvToClean.setText(accelerated ? R.string.home_label_scan_rubbish : R.string.spure_speed);
        tvRubbishSizeLabel.setText("");
        if(!PrivacyPreferences.getBoolean(context,"CLOUD_DISABLE_ALL_KEY",false)){
            FeatureSwitch.get(context).update(true,0);
        }

    }

    @Override
    public void startRubbishClean(String from, boolean showAd, long total) {
        // CleanHelper.refreshState runs before the state is read, so IS_BEST_STATE, memory usage
        // and deep-clean size are read after the refresh. showAd travels as IS_AUTO_CLEAN, and
        // REQUEST_RUBBISH_CLEAN is the code that onActivityResult matches for the result.
        EventReporter.logEvent(getContext(), 101006);
        CleanHelper.refreshState(getActivity());
        boolean b = CleanStateManager.get(context).getState().isRubbishCleaned();
        Router.getInstance().build("/clean/rubbish")
                .withLong("extra_rubbish_size", total)
                .withBoolean("IS_AUTO_CLEAN", showAd)
                .withString("whereEnter", from)
                .withBoolean("IS_BEST_STATE", b)
                .withInt("speeded_up_data", CleanHelper.getMemoryUsage())
                .withFloat("deep_clean_data", CleanHelper.getDeepCleanSize())
                .prepare()
                .navigateForResult(getActivity(), REQUEST_RUBBISH_CLEAN);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startWxClean(String from) {
        // Permission-gated starters share one pattern. Without PermissionConfig.PERMISSIONS, they
        // either show CleanHelper's guide with their REQUEST_* code, or request permissions with a
        // code such as 10006. dispatchRequestCode maps that code back to this method once
        // permissions are granted.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.clean_wx, REQUEST_WX_CLEAN, REQUEST_WX_CLEAN);
            } else {
                this.requestPermissionWithCode(10006);
            }
            return;
        }
        EventReporter.logEvent(context, 101008);
        CleanHelper.refreshState(getActivity());
        // Reached only with permissions held. The "from" tag travels as whereEnter, and the result
        // returns under REQUEST_WX_CLEAN.
        Router.getInstance().build("/clean/clean/wx/old")
                .withString("whereEnter", from)
                .navigateForResult(getActivity(), REQUEST_WX_CLEAN);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startShortVideoClean(String from) {
        // Same gate as startWxClean, with request code 10008 as the retry route through
        // dispatchRequestCode.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.shortvideo, REQUEST_SHORT_VIDEO_CLEAN, REQUEST_SHORT_VIDEO_CLEAN);
            } else {
                this.requestPermissionWithCode(10008);
            }
            return;
        }
        EventReporter.logEvent(context, 101010);
        CleanHelper.refreshState(getActivity());
        Router.getInstance().build("/clean/short/video/old")
                .withString("whereEnter", from)
                .prepare().navigateForResult(getActivity(), REQUEST_SHORT_VIDEO_CLEAN);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startUninstallClean() {
        // Same gate, with code 10009. This route takes no origin tag, and its result only sets
        // uninstallCleaned.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.uninstall_data_title, REQUEST_UNINSTALL_CLEAN, REQUEST_UNINSTALL_CLEAN);
            } else {
                this.requestPermissionWithCode(10009);
            }
            return;
        }
        EventReporter.logEvent(context, 101017);
        CleanHelper.refreshState(getActivity());

        Router.getInstance().build("/clean/residual/old")
                .prepare().navigateForResult(getActivity(), REQUEST_UNINSTALL_CLEAN);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startFileManager(String from) {
        // There is no guide path here: missing permissions always go straight to the system
        // request with 10010. This starter also records the page with PageTracker and applies no
        // transition override.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            this.requestPermissionWithCode(10010);
            return;
        }
        EventReporter.logEvent(context, 101025);
        Router.getInstance().build("/clean/file/manager/old")
                .withString("whereEnter", from)
                .prepare().navigateForResult(getActivity(), REQUEST_FILE_MANAGER);
        PageTracker.getInstance().track("FileManager");
    }

    @Override
    public void startQqClean(String from) {
        // Same gate, with code 10007. The result sets qqCleaned, which initViews may already have
        // preset when the app is absent.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.clean_qq, REQUEST_QQ_CLEAN, REQUEST_QQ_CLEAN);
            } else {
                this.requestPermissionWithCode(10007);
            }
            return;
        }
        EventReporter.logEvent(context, 101009);
        CleanHelper.refreshState(getActivity());
        Router.getInstance().build("/clean/clean/qq/old")
                .withString("whereEnter", from)
                .prepare().navigateForResult(getActivity(), REQUEST_QQ_CLEAN);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startCpuCool(String from, boolean showAd) {
        // Refreshes through the presenter, not CleanHelper.refreshState, before reading
        // isCpuCooled. The four complex-screen starters share one route and differ by
        // operation_type, which is 2203 here.
        EventReporter.logEvent(context, 101015);
        this.presenter.refresh(getActivity());
        boolean b = CleanStateManager.get(context).getState().isCpuCooled();
        Router.getInstance().build("/clean/clean/complex")
                .withBoolean("IS_AUTO_CLEAN", showAd)
                .withString("whereEnter", from)
                .withBoolean("IS_BEST_STATE", b)
                .withInt("operation_type", 2203)
                .prepare().navigateForResult(getActivity(), REQUEST_CPU_COOL);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startMemoryClean(String from, boolean showAd) {
        // Wrapped in try/catch, so a failing route or state read only prints the stack trace and
        // leaves the page unchanged. The current memory usage is passed along under its own key.
        try {
            EventReporter.logEvent(context, 101007);
            CleanHelper.refreshState(getActivity());

            boolean b = CleanStateManager.get(context).getState().isMemoryCleaned();
            Router.getInstance().build("/clean/clean/complex")
                    .withBoolean("IS_AUTO_CLEAN", showAd)
                    .withString("whereEnter", from)
                    .withInt("operation_type", 2201)
                    .withBoolean("IS_BEST_STATE", b)
                    .withInt("operation_type_memory_size", CleanHelper.getMemoryUsage())
                    .navigateForResult(getActivity(), REQUEST_MEMORY_CLEAN);
            ActivityLauncher.overrideTransition(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startDeepClean(String from, float data) {
        // data is forwarded as the float deep-clean size. Unlike the other complex-screen
        // starters, no state refresh and no transition override happen here.
        EventReporter.logEvent(getContext(), 101057);
        boolean b = CleanStateManager.get(getContext()).getState().isDeepCleaned();
        Router.getInstance().build("/clean/clean/complex")
                .withBoolean("IS_BEST_STATE", b)
                .withString("whereEnter", from)
                .withInt("operation_type", 2204)
                .withBoolean("operation_type_is_loading_key", true)
                .withFloat("deep_clean_rubbish_size_float", data)
                .prepare().navigateForResult(getActivity(), REQUEST_DEEP_CLEAN);
    }

    @Override
    public void startNetOptimize(String from) {
        // No permission gate. The result under REQUEST_NET_OPTIMIZE sets netOptimized in
        // onActivityResult.
        EventReporter.logEvent(context, 101028);
        CleanHelper.refreshState(getActivity());
        Router.getInstance().build("/clean/network/optimization/old")
                .withString("whereEnter", from)
                .prepare().navigateForResult(getActivity(), REQUEST_NET_OPTIMIZE);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startVirusScan(String from) {
        // No permission gate. The result only matters to onActivityResult when an interstitial is
        // also requested.
        EventReporter.logEvent(context, 101030);
        CleanHelper.refreshState(getActivity());
        Router.getInstance().build("/clean/scan/virus/old")
                .withString("whereEnter", from)
                .prepare().navigateForResult(getActivity(), REQUEST_VIRUS_SCAN);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startBatterySave(String from, boolean showAd) {
        // Passes showAd as IS_AUTO_CLEAN and the persisted battery state as IS_BEST_STATE, with
        // operation_type 2202.
        EventReporter.logEvent(context, 101014);
        CleanHelper.refreshState(getActivity());
        boolean b = CleanStateManager.get(context).getState().isBatterySaved();
        Router.getInstance().build("/clean/clean/complex")
                .withBoolean("IS_AUTO_CLEAN", showAd)
                .withString("whereEnter", from)
                .withInt("operation_type", 2202)
                .withBoolean("IS_BEST_STATE", b)
                .prepare().navigateForResult(getActivity(), REQUEST_BATTERY_SAVE);
        ActivityLauncher.overrideTransition(context);
    }

    @Override
    public void startNews(String from) {
        // Three gates in order: permissions (retried through code 10015), network connectivity
        // with a toast when offline, then a live activity.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            requestPermissionWithCode(10015);
            return;
        }
        if (!NetworkUtils.isConnected(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.not_net_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast assumes the host is a HomeActivity, unlike openNewsInHost, which checks with
        // instanceof first.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((HomeActivity) getActivity()).selectNewsTab();
        }
    }

    /**
     * 统一监听Activity回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty permissions or results array, which the platform delivers when a request is
        // interrupted, ends here with no change, and permissionPending keeps its value.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        // Any real result replaces a queued interval message with a fresh one after the first-ad
        // delay.
        cancelPendingMessages();
        mHandler.sendEmptyMessageDelayed(mRefreshMessageWhat, CleanHelper.getFirstAdDelay());

        //甄别权限类型并上报
        if (10001 == requestCode) {
            // Only the initial request, code 10001 from requestPermissionsIfNeeded, is reported as
            // events.
            reportPermissionResults(permissions, grantResults);
            onStorageReady();
        }

        // Permissions still missing: MainApplication's retry counter grows by one each time. When
        // the guide should be shown, launchCleanByCode shows it for feature codes.
        // permissionPending is not cleared on this path.
        if (!PermissionUtils.hasPermissions(getContext(), PermissionConfig.PERMISSIONS)) {
            ((MainApplication) BaseApplication.getInstance()).retryCount++;
            if (CleanHelper.shouldShowPermissionGuide()) {
                launchCleanByCode(requestCode);
            }
            return;
        }

        // Everything is granted, so the data loaders and both scanners start. The original feature
        // request is then replayed, with "from" taken from the launch intent's where extra, which
        // is null when absent.
        String from = getActivity().getIntent().getStringExtra("where");
        AppDataLoader.load();
        ImageDataLoader.load();
        RubbishScanManager.getInstance().startScan();
        MediaScanManager.getInstance().startScan();
        // App logging starts only when the first requested permission is phone state and was
        // granted in the initial 10001 request.
        if (10001 == requestCode && permissions[0].equals("android.permission.READ_PHONE_STATE")
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((MainApplication) BaseApplication.getInstance()).initAppLog();
        }
        dispatchRequestCode(from, requestCode);

        // This queues a second message after the one above. permissionPending is cleared last.
        showHomeIntervalAd();

        permissionPending = false;
    }

    private void dispatchRequestCode(String from, int requestCode) {
        // Maps each permission request code back to the starter that asked for it. 10001, the
        // initial request, falls to default and replays nothing.
        switch (requestCode) {
            // Code 1003 starts deep clean with the current deep-clean size, alongside the 100xx
            // codes below.
            case 1003:
                startDeepClean(from, CleanHelper.getDeepCleanSize());
                break;
            case 10003:
                startMemoryClean(from, false);
                break;
            case 10004:
                startCpuCool(from, false);
                break;
            case 10005:
                startBatterySave(from, false);
                break;
            case 10006:
                startWxClean(from);
                break;
            case 10007:
                startQqClean(from);
                break;
            case 10008:
                startShortVideoClean(from);
                break;
            case 10009:
                startUninstallClean();
                break;
            case 10010:
                startFileManager(from);
                break;
            case 10015:
                startNews(from);
                break;
            case 10016:
                startBigFileClean();
                break;
            case 10017:
                startZipImageClean();
                break;
            case 10018:
                startSimilarPictureClean();
                break;
            case 10019:
                startAppPackageClean();
                break;
            case 10020:
                startWxVideoClean();
                break;
            case 10021:
                startVoiceFileClean();
                break;
            default:
                break;
        }
    }

    private void onStorageReady() {
    }

    private void reportPermissionResults(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // 上报获取权限请求结果
        for (String permission : permissions) {
            // Reports the phone-state and storage outcomes as events 101043 and 101044, with
            // action granted, denied or denied_no_hint. The phone-state result is read at index 0
            // and the storage result at index 1, so this relies on PermissionConfig.PERMISSIONS
            // listing them in that order.
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    final HashMap<String, String> params = new HashMap<>();
                    if (grantResults.length > 0) {
                        switch (grantResults[0]) {
                            case PackageManager.PERMISSION_GRANTED:
                                params.put("action", "granted");
                                break;
                            case PackageManager.PERMISSION_DENIED:
                                // A denial for which shouldShowRequestPermissionRationale returns
                                // false is reported as denied_no_hint. A denial for which it
                                // returns true is reported as plain denied.
                                boolean showRequestDialog = shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
                                if (!showRequestDialog) {
                                    params.put("action", "denied_no_hint");
                                } else {
                                    params.put("action", "denied");
                                }
                                break;
                        }
                    } else {
                        params.put("action", "denied");
                    }
                    EventReporter.logEventWithParams(getActivity(), 101043, params);
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    final HashMap<String, String> params2 = new HashMap<>();
                    if (grantResults.length > 0) {
                        // Index 1 is read because storage is expected to be the second permission
                        // in the request. The length check above only proves there is at least one
                        // result.
                        switch (grantResults[1]) {
                            case PackageManager.PERMISSION_GRANTED:
                                params2.put("action", "granted");
                                break;
                            case PackageManager.PERMISSION_DENIED:
                                boolean showRequestDialog = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (!showRequestDialog) {
                                    params2.put("action", "denied_no_hint");
                                } else {
                                    params2.put("action", "denied");
                                }
                                break;
                        }
                    } else {
                        params2.put("action", "denied");
                    }
                    EventReporter.logEventWithParams(getActivity(), 101044, params2);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // The menu refresh is posted 300 after resume through llMenu, so it runs once the view has
        // settled rather than inside onResume.
        super.onResume();

        delayMenuRefresh();

        // A random UUID is created once, stored under BX_USER_ID and reused afterwards as the id
        // for AdSdk exposure reports.
        String sGUID =  PrivacyPreferences.getString(getActivity(), "BX_USER_ID", "");
        if(TextUtils.isEmpty(sGUID)){
            sGUID = UUID.randomUUID().toString();
            PrivacyPreferences.putString(getActivity(), "BX_USER_ID",sGUID);
        }
        //非vivo渠道
        if (!"vivo".equals(((MainApplication) BaseApplication.getInstance()).getChannel())) {
            // An exposure for this page is reported on every resume outside the excluded channel.
            // The floating-button exposure is added only when its preference conditions hold and
            // the button is actually visible.
            AdSdk.exposure(sGUID, "3078","","");
            //悬浮按钮曝光
            if (PrivacyPreferences.getFlag(getContext(), "IS_SECOND_ENTER")
                    && PrivacyPreferences.isFloatEnabled(getContext())) {
                if (mMainFloatingButton != null&&mMainFloatingButton.getVisibility() == View.VISIBLE) {
                    AdSdk.exposure(sGUID, "6016","","");
                }
            }
        }
        // The first resume skips the header's onShow, and later resumes call it. The flag is
        // cleared right after the check.
        if (!isFirstResume) {
            homeHeader.onShow(getActivity());
        }
        isFirstResume = false;
        // A persisted rubbish-cleaned state redraws the result state on every resume, covering
        // cleans finished on other screens.
        boolean cleanedDone = CleanStateManager.get(getContext()).getState().isRubbishCleaned();
        if (cleanedDone) {
            //刷新垃圾清理按钮样式-已为最佳状态
            showCleanResultState();
        }
        refreshCoreMenuState();
        // The interval message is queued only when no interstitial is expected, the tab is visible
        // and no privacy or permission prompt is pending.
        if (!shouldHasInterstitial && homeVisible && !permissionPending) {
            showHomeIntervalAd();
        }
    }

    private void delayMenuRefresh() {
        // Posts DelayMentRefresh on llMenu with a 300 delay, so the menu refresh runs after the
        // current frame work.
        llMenu.postDelayed(new DelayMentRefresh(this),300);
    }

    /**
     * 刷新清理核心数据显示数据
     */
    private void refreshCoreMenuState() {
        // Runs only when RefreshPolicy says a refresh is due. It then hides the header's right
        // view and refreshes the core menu and state, but only if that view was showing.
        if (!RefreshPolicy.isRefreshDue(getContext())) {
            return;
        }
        if (homeHeader != null && homeHeader.isRightShown()) {
            homeHeader.setRightVisibility(View.GONE);
            CleanHelper.refreshCoreMenu(getContext());
            CleanHelper.refreshState(getContext());

            Log.e(TAG, "每次执行initCoreMenu");
        }
    }

    @Override
    public void onPause() {
        // Pausing pauses the header and drops the queued message. adConsentRequested is reset only
        // when no interstitial is expected, mirroring onHomeShown.
        super.onPause();
        homeHeader.onHide();
        //移除定时刷新消息
        cancelPendingMessages();
        if (!shouldHasInterstitial) {
            adConsentRequested = false;
        }
    }

    /**
     * One handler for eleven views. The animation images and result image, the big-file views, the
     * picture panels, the bottom button and the clean button each route to their starter.
     */
    @OnClick({R.id.tv_to_clean, R.id.home_bottom_button, R.id.iv_rubbish_anim, R.id.anim_bottom_img,
            R.id.img_clean_result, R.id.clean_big_file_layout, R.id.big_file_clean_button, R.id.zip_header,
            R.id.layout_zip_img_group, R.id.similar_header, R.id.layout_similar_img_group})
    public void onViewClicked(View view) {
        // Rapid repeat clicks, as judged by ClickUtil, and clicks while detached are ignored
        // before anything is reported.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        EventReporter.reportCleanRegister();
        // Any accepted click drops a queued interval message before the feature screen opens.
        cancelPendingMessages();
        switch (view.getId()) {
            case R.id.anim_bottom_img:
            case R.id.img_clean_result:
            case R.id.iv_rubbish_anim:
                EventReporter.logEvent(getContext(), 101045);
                startPowerfulAcceleration();
                break;
            case R.id.big_file_clean_button:
            case R.id.clean_big_file_layout:
                startBigFileClean();
                break;
            case R.id.home_bottom_button:
                startCoreAction();
                break;
            case R.id.layout_similar_img_group:
            case R.id.similar_header:
                startSimilarPictureClean();
                break;
            case R.id.layout_zip_img_group:
            case R.id.zip_header:
                startZipImageClean();
                break;
            case R.id.tv_to_clean:
                // The clean button acts only when StatisticsManager reports the clean as ready.
                // Otherwise the click is reported and does nothing else.
                if (StatisticsManager.isCleanReady()) {
                    startPowerfulAcceleration();
                }
                break;
            default:
                break;
        }
    }

    void startAppPackageClean() {
        // Same permission gate, with code 10019. The app-package list opens in
        // ShortVideoDetailActivity, with file_set "app_package" and the loading animation on.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.app_package_clean_title, REQUEST_APP_PACKAGE_CLEAN, REQUEST_APP_PACKAGE_CLEAN);
            } else {
                requestPermissionWithCode(10019);
            }
            return;
        }
        EventReporter.logEvent(getContext(), 101055);
        Intent intent = new Intent();
        intent.putExtra("is_show_loading_anim", true);
        intent.setClass(getContext(), ShortVideoDetailActivity.class);
        intent.putExtra("file_set", "app_package");
        ActivityLauncher.startForResult(getContext(), intent, REQUEST_APP_PACKAGE_CLEAN);
    }


    //图片压缩
    private void startZipImageClean() {
        // Only the plain system request, code 10017, is used on missing permissions. The picture
        // screen opens in compression mode through the picture_type extra.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            requestPermissionWithCode(10017);
            return;
        }
        EventReporter.logEvent(getContext(), 101058);
        Intent intent = new Intent(getContext(), SimilarPictureActivity.class);
        intent.putExtra("picture_type", MediaScanManager.TYPE_ZIP_IMAGE);
        ActivityLauncher.startForResult(getContext(), intent, REQUEST_ZIP_IMAGE);
    }

    /**
     * 刷新压缩图片数据
     */
    private void refreshZipImages() {
        // Skipped while detached or finishing. The size text is blank for zero, so an emptied
        // category shows no stale size.
        if (getActivity() == null || getActivity().isFinishing()) return;
        //刷新图片大小
        long size = StatisticsManager.getZipImageSize(context);
        int num = StatisticsManager.getZipImageCount(context);
        if (size > 0) {
            mZipSize.setText(SizeFormatter.format(size).getText());
        } else {
            mZipSize.setText("");
        }
        // A positive count, such as 7, hides the size and tag views and shows "+ 7". Zero restores
        // them and hides the count.
        if (num > 0) {
            mZipImgSize.setVisibility(View.GONE);
            mZipImgTag.setVisibility(View.GONE);
            mZipImgMore.setVisibility(View.VISIBLE);
            mZipImgMore.setText("+ " + num);
        } else {
            mZipImgSize.setVisibility(View.VISIBLE);
            mZipImgTag.setVisibility(View.VISIBLE);
            mZipImgMore.setVisibility(View.GONE);
        }
    }

    private void refreshSimilarPictures() {
        // Skipped while detached or finishing. The size text is blank for zero, as in
        // refreshZipImages.
        if (getActivity() == null || getActivity().isFinishing()) return;

        long size = StatisticsManager.getSimilarPictureSize();
        if (size > 0) {
            mSimilarSize.setText(SizeFormatter.format(size).getText());
        } else {
            mSimilarSize.setText("");
        }
        // Only TYPE_SIMILAR_PICTURE rows are read. A null or empty result hides the whole group.
        List<SimilarPicture> list = ((MainApplication) BaseApplication.getInstance())
                .getDatabase()
                .similarPictureDao()
                .queryByType(MediaScanManager.TYPE_SIMILAR_PICTURE);
        //相似图片组
        if (list != null && list.size() > 0) {
            long total = list.size();
            mLayoutSimilarImgGroup.setVisibility(View.VISIBLE);
            // All four slots and the overflow tile are hidden first, so stale thumbnails from an
            // earlier call disappear when the list shrinks.
            mSimilarImg1.setVisibility(View.INVISIBLE);
            mSimilarImg2.setVisibility(View.INVISIBLE);
            mSimilarImg3.setVisibility(View.INVISIBLE);
            mSimilarImg4.setVisibility(View.INVISIBLE);
            mLayoutSimilarImg4.setVisibility(View.INVISIBLE);
            // Fills at most four slots from the first rows with Glide. For example, 3 pictures
            // fill slots one to three and leave the fourth hidden.
            for (int i = 0; i < 4; i++) {
                if (i >= total) {
                    break;
                }

                if (i == 0) {
                    mSimilarImg1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(i).getPath()).into(mSimilarImg1);
                } else if (i == 1) {
                    mSimilarImg2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(i).getPath()).into(mSimilarImg2);
                } else if (i == 2) {
                    mSimilarImg3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(i).getPath()).into(mSimilarImg3);
                } else if (i == 3) {
                    mSimilarImg4.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(i).getPath()).into(mSimilarImg4);
                }
            }

            // The overflow tile shows the full count, not the remainder: 6 pictures fill four
            // slots and display "+ 6", while exactly 4 leaves the tile hidden.
            if (total > 4) {
                mLayoutSimilarImg4.setVisibility(View.VISIBLE);
                mSimilarNum.setText("+ " + total);
            }
        } else {
            mLayoutSimilarImgGroup.setVisibility(View.GONE);
        }
    }

    private void startBigFileClean() {
        // Same permission gate, with code 10016. Guide and request both come back through the
        // big-file request code.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.header_big_file, REQUEST_BIG_FILE_CLEAN, REQUEST_BIG_FILE_CLEAN);
            } else {
                requestPermissionWithCode(10016);
            }
            return;
        }
        EventReporter.logEvent(getContext(), 101053);

        // The branch below depends on both the persisted big-file state and the size reported by
        // the last scan.
        boolean b = CleanStateManager.get(getContext()).getState().isBigFileCleaned();
        long bigFileSize = StatisticsManager.getBigFileSize();

        // When not yet cleaned, and files were found or the big-file scan has not finished, the
        // file list opens without a result code. Otherwise the completed-state screen opens for a
        // result.
        if (!b && (bigFileSize > 0 || !RubbishScanManager.getInstance().isTypeScanned(RubbishScanManager.TYPE_BIG_FILE))) {
            Intent intent = new Intent(getContext(), ShortVideoDetailActivity.class);
            intent.putExtra("file_set", "big_file");
            ActivityLauncher.start(getContext(), intent);
        } else {
            // The completed-state screen is given IS_BEST_STATE true regardless of the flag. Its
            // REQUEST_BIG_FILE_CLEAN result sets bigFileCleaned in onActivityResult.
            Router.getInstance().build("/clean/clean/complex")
                    .withString("whereEnter", TAG)
                    .withBoolean("IS_BEST_STATE", true)
                    .withInt("operation_type", 2206)
                    .prepare().navigateForResult(getActivity(), REQUEST_BIG_FILE_CLEAN);
        }
    }

    private void startSimilarPictureClean() {
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            requestPermissionWithCode(10018);
            return;
        }

        EventReporter.logEvent(getContext(), 101054);

        Intent intent = new Intent(getContext(), SimilarPictureActivity.class);
        intent.putExtra("is_show_loading_anim", true);
        ActivityLauncher.startForResult(getContext(), intent, REQUEST_SIMILAR_PICTURE);
    }

    /**
     * 一键极速
     */
    private void startPowerfulAcceleration() {
        // Uses the persisted state, not this fragment's flags. Acceleration opens only after
        // rubbish is cleaned and before acceleration is done, and every other case falls back to
        // startRubbishClean.
        boolean isRubbishCleaned = CleanStateManager.get(getContext()).getState().isRubbishCleaned();
        boolean isAccelerated = CleanStateManager.get(getContext()).getState().isAccelerated();
        // The acceleration screen receives a size from RandomUtil.randomInt(10,20) and opens
        // without a result code, so onActivityResult sees nothing from it.
        if (isRubbishCleaned && !isAccelerated) {
            EventReporter.logEvent(getActivity(), 101060);
            Router.getInstance().build("/clean/clean/complex")
                    .withString("whereEnter", TAG)
                    .withInt("operation_type", 2205)
                    .withBoolean("operation_type_is_loading_key", true)
                    .withInt("powerful_acceleration_size", RandomUtil.randomInt(10,20))
                    .prepare().navigate();

        } else {
            startRubbishClean("", true, rubbishTotal);
        }
    }

    private void requestPermissionsIfNeeded() {
        // Having the permissions, or the flagged channel, counts as ready. Otherwise
        // permissionPending is set, the system prompt opens with code 10001, and the queued
        // message is dropped.
        if (PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)
                || ((MainApplication) BaseApplication.getInstance()).isHuaweiChannel()) {
            onStorageReady();
        } else {
            //申请设备权限
            permissionPending = true;
            // The answer arrives in onRequestPermissionsResult, which reports it as events and
            // clears permissionPending on success.
            requestPermissions(PermissionConfig.PERMISSIONS, 10001);

            cancelPendingMessages();
        }
    }

    void startVoiceFileClean() {
        // Same permission gate, with code 10021. AudioManagerActivity opens with the loading
        // animation on, and its result sets voiceFileCleaned.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.file_manager_voice, REQUEST_VOICE_FILE_CLEAN, REQUEST_VOICE_FILE_CLEAN);
            } else {
                requestPermissionWithCode(10021);
            }
            return;
        }
        EventReporter.logEvent(getContext(), 101013);
        Intent intent = new Intent(getContext(), AudioManagerActivity.class);
        intent.putExtra("is_show_loading_anim", true);
        ActivityLauncher.startForResult(getContext(), intent, REQUEST_VOICE_FILE_CLEAN);
    }

    private void launchCleanByCode(int requestCode) {
        // After a denial, shows the guide for the feature whose request code asked, logging the
        // same event its starter would log. Codes without a guide, such as 10010 or 10015, do
        // nothing.
        switch (requestCode) {
            case 10006:
                EventReporter.logEvent(context, 101008);
                CleanHelper.showPermissionGuide(getActivity(), R.string.clean_wx, REQUEST_WX_CLEAN, REQUEST_WX_CLEAN);
                break;
            case 10007:
                EventReporter.logEvent(context, 101009);
                CleanHelper.showPermissionGuide(getActivity(), R.string.clean_qq, REQUEST_QQ_CLEAN, REQUEST_QQ_CLEAN);
                break;
            case 10008:
                EventReporter.logEvent(context, 101010);
                CleanHelper.showPermissionGuide(getActivity(), R.string.shortvideo, REQUEST_SHORT_VIDEO_CLEAN, REQUEST_SHORT_VIDEO_CLEAN);
                break;
            case 10009:
                EventReporter.logEvent(context, 101017);
                CleanHelper.showPermissionGuide(getActivity(), R.string.uninstall_data_title, REQUEST_UNINSTALL_CLEAN, REQUEST_UNINSTALL_CLEAN);
                break;
            case 10016:
                EventReporter.logEvent(getContext(), 101053);
                CleanHelper.showPermissionGuide(getActivity(), R.string.header_big_file, REQUEST_BIG_FILE_CLEAN, REQUEST_BIG_FILE_CLEAN);
                break;
            case 10019:
                EventReporter.logEvent(getContext(), 101055);
                CleanHelper.showPermissionGuide(getActivity(), R.string.app_package_clean_title, REQUEST_APP_PACKAGE_CLEAN, REQUEST_APP_PACKAGE_CLEAN);
                break;
            case 10020:
                EventReporter.logEvent(getContext(), 101012);
                CleanHelper.showPermissionGuide(getActivity(), R.string.wx_clean_video_clean, REQUEST_WX_VIDEO_CLEAN, REQUEST_WX_VIDEO_CLEAN);
                break;
            case 10021:
                EventReporter.logEvent(getContext(), 101013);
                CleanHelper.showPermissionGuide(getActivity(), R.string.file_manager_voice, REQUEST_VOICE_FILE_CLEAN, REQUEST_VOICE_FILE_CLEAN);
                break;
            default:
                break;
        }
    }

    /**
     * 微信视频清理
     */
    void startWxVideoClean() {
        // Same permission gate, with code 10020. The list opens in ShortVideoDetailActivity with
        // file_set "wx_video", and its result sets wxVideoCleaned.
        if (!PermissionUtils.hasPermissions(context, PermissionConfig.PERMISSIONS)) {
            if (CleanHelper.shouldShowPermissionGuide()) {
                CleanHelper.showPermissionGuide(getActivity(), R.string.wx_clean_video_clean, REQUEST_WX_VIDEO_CLEAN, REQUEST_WX_VIDEO_CLEAN);
            } else {
                requestPermissionWithCode(10020);
            }
            return;
        }
        EventReporter.logEvent(getContext(), 101012);

        Intent intent = new Intent(getContext(), ShortVideoDetailActivity.class);
        intent.putExtra("file_set", "wx_video");
        intent.putExtra("is_show_loading_anim", true);
        ActivityLauncher.startForResult(getContext(), intent, REQUEST_WX_VIDEO_CLEAN);

    }

    public void startViewAnimation(View view, int animId) {
        // Starts animId on view with a linear interpolator unless it equals lastAnimId. Because
        // that id is shared across views, rotate on one view followed by rotate on another starts
        // only the first.
        LogUtil.debug("startAnim 1 ", "animId:" + animId + ",mLastAnimId:" + lastAnimId);
        if (lastAnimId == animId) {
            return;
        } else {
            LogUtil.debug("startAnim 2 ", "animId:" + animId + ",mLastAnimId:" + lastAnimId);
            lastAnimId = animId;
            // The view's current animation is cleared before the new one starts, so the two
            // animations never run on the view together.
            view.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(getContext(), animId);
            LinearInterpolator lin = new LinearInterpolator();
            anim.setInterpolator(lin);
            view.startAnimation(anim);
        }
    }


    /**
     * Wraps the intent in DelayedIntentTask and posts it through SdkPreloader with a 200 delay, so
     * its handling runs after initViews has returned.
     */
    public void processLaunchIntent(Intent intent, boolean isInit) {
        ((MainApplication) BaseApplication.getInstance()).isInBackground();
        SdkPreloader.postDelayed(new DelayedIntentTask(this, intent), 200);
    }

    /**
     * 请求权限
     */
    private void requestPermissionWithCode(final int code) {
        // A detached fragment makes no request.
        if (getActivity() == null) {
            return;
        }
        // The queued message is dropped before the system prompt, and the result arrives in
        // onRequestPermissionsResult under the given code.
        cancelPendingMessages();
        requestPermissions(PermissionConfig.PERMISSIONS, code);
    }
}
