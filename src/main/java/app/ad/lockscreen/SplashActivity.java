/*
 * Runs the launch splash: it logs the network type when the layout is requested, starts loading ad
 * and cloud config when the base class asks for the splash id, shows a privacy dialog on one
 * channel, and routes to the home screen once. Config results come back through the callback
 * classes and are written to preferences unless the activity is finishing. The static accessors
 * let the privacy and config callbacks read the dialog and change the three flags that decide what
 * the dialog's dismiss listener does.
 */
package app.ad.lockscreen;

import android.content.Intent;
import android.os.Bundle;

import com.hopenebula.obf.AdConfig;
import com.hopenebula.obf.ActivityHelper;
import com.hopenebula.obf.ConfigManager;
import com.hopenebula.obf.EventReporter;
import com.hopenebula.obf.NetworkUtils;
import com.hopenebula.obf.PrivacyDialog;
import com.hopenebula.obf.Router;
import com.hopenebula.obf.RouteRequest;
import com.mobi.sdk.join.BaseApplication;
import com.mobi.sdk.join.BaseSplashActivity;
import com.mobi.sdk.middle.open.HopeSDKClub;
import com.yijin.tools.clean.R;

import java.util.HashMap;

public class SplashActivity extends BaseSplashActivity {

  public static final String OPEN_STATE_KEY = "OPEN_STATE";
  public static final String HOME_EXTRAS_KEY = "home_extras";

  /**
   * Set at the end of showMainActivity so any later call returns at once.
   */
  public boolean mainShown = false;
  public PrivacyDialog dialog;

  /**
   * Read by the dismiss listener: a true privacyDeclined finishes the activity, while
   * dialogDismissed and exitFlag only suppress an extra event after agreement.
   */
  public boolean privacyDeclined;
  public boolean dialogDismissed;
  public boolean exitFlag;

  @Override
  public int layoutId() {
    HashMap<String, String> params = new HashMap<>();
    params.put("network", String.valueOf(NetworkUtils.getNetworkType(this)));
    EventReporter.logEventWithParams(this, 100002, params);
    return R.layout.activity_splash;
  }

  @Override
  public void onHandlePrivacy(OnAgreePrivacy agreePrivacy) {
    // Only this channel gets the dialog; every other channel agrees at once with no UI.
    if (((MainApplication) BaseApplication.getInstance()).isHuaweiChannel()) {
      // The dialog is reused across calls, but its dismiss listener and callback are set again
      // each time so they use the current agreement handler.
      if (dialog == null) {
        dialog = new PrivacyDialog(this);
      }
      dialog.setOnDismissListener(dialog -> {
        // A decline closes the splash; any other dismissal records agreement in preferences.
        if (privacyDeclined) {
          finish();
        } else {
          PrivacyPreferences.put(this, "isAgree", true);
          if (!dialogDismissed && !privacyDeclined && !exitFlag) {
            EventReporter.logEvent(this, 101046);
          }
        }
      });
      EventReporter.logEvent(this, 101039);
      dialog.setCallback(new PrivacyCallback(this, agreePrivacy));
      dialog.show();
    } else {
      agreePrivacy.onAgree();
    }
  }

  @Override
  public void showMainActivity() {
    if (mainShown) return;
    try {
      Intent intent = getIntent();
      // OPEN_STATE defaults to true, so an intent without it still opens home; when it is false
      // nothing is routed but the activity still finishes.
      if (intent.getBooleanExtra(OPEN_STATE_KEY, true)) {
        EventReporter.logEvent(this, 101034);
        Bundle extras = intent.getBundleExtra(HOME_EXTRAS_KEY);
        // Any error from Router.init is swallowed and navigation is attempted anyway.
        try {
          Router.init(BaseApplication.getInstance());
        } catch (Exception ignored) {
        }
        RouteRequest request = Router.getInstance().build("/clean/main/home").getRequest();
        // Extras under HOME_EXTRAS_KEY and the app-widget flag are forwarded to the home route
        // only when present.
        if (extras != null) {
          request.withBundle(extras);
        }
        if (intent.getBooleanExtra("from_app_widget_key", false)) {
          request.withBoolean("from_app_widget_key", true);
        }
        request.navigate();
        ActivityHelper.finishTask(this);
      }
    } catch (Exception e) {
      // A routing failure is only printed; mainShown is still set and the activity still finishes.
      e.printStackTrace();
    }
    mainShown = true;
    finish();
  }

  @Override
  public String splashId() {
    // Asking for the splash id is what starts both config loads, so each call fires a fresh pair
    // of requests.
    registerCallbacks();
    return "201001";
  }

  @Override
  public int adContainerId() {
    return R.id.layout_splash_ad;
  }

  // Accessors used by the privacy dialog and config callbacks.
  public static boolean setPrivacyDeclined(SplashActivity activity, boolean declined) {
    activity.privacyDeclined = declined;
    return declined;
  }

  public static void dismissDialogFromCallback(SplashActivity activity) {
    activity.dismissDialog();
  }

  public static PrivacyDialog getDialog(SplashActivity activity) {
    return activity.dialog;
  }

  public static boolean setExitFlag(SplashActivity activity, boolean exit) {
    activity.exitFlag = exit;
    return exit;
  }

  public static void applyAdConfig(SplashActivity activity, AdConfig config) {
    activity.saveAdConfig(config);
  }

  public static void applyCloudConfig(SplashActivity activity, CloudConfig config) {
    activity.saveCloudConfig(config);
  }

  /**
   * dialogDismissed is set before dismissing so the dismiss listener sees it.
   */
  private void dismissDialog() {
    dialogDismissed = true;
    dialog.dismiss();
  }

  private void registerCallbacks() {
    ConfigManager.getInstance().loadAdConfig(this, new AdConfigCallback(this));
    ConfigManager.getInstance().loadCloudConfig(this, new CloudConfigCallback(this));
  }

  private void saveAdConfig(AdConfig config) {
    // Nothing is written once the activity is finishing; an exception stops the writes at that
    // point, keeping keys already written, and is only printed.
    try {
      if (!isFinishing()) {
        // The ad index is reset to 0 each time a new config is stored.
        PrivacyPreferences.put(this, "key_fun_ad_index", 0);
        PrivacyPreferences.put(this, "key_fun_ad_config", config.getFunAdConfig().toString());
        PrivacyPreferences.put(this, "key_fun_back_ad_config", config.getFunBackAdConfig().toString());
        PrivacyPreferences.put(this, "CLOUD_SPLASH_AD_INTERVAL_KEY", config.getSplashAdInterval());
        PrivacyPreferences.put(this, "CLOUD_LOCAL_PUSH_INTERVAL_KEY", config.getLocalPushInterval());
        PrivacyPreferences.put(this, "CLOUD_FEED_AD_INTERVAL_KEY", config.getFeedAdInterval());
        // The interstitial time is widened to long before storing.
        PrivacyPreferences.put(this, "key_hm_interstitial_time", (long) config.getInterstitialTime());
        PrivacyPreferences.put(this, "homepage_cyclic_interval", config.getHomepageCyclicInterval());
        PrivacyPreferences.put(this, "homepage_first_interval", config.getHomepageFirstInterval());
        PrivacyPreferences.put(this, "key_fun_home_page_content_config", config.getHomeContentConfig().toString());
        PrivacyPreferences.put(this, "key_home_page_content_interval", config.getHomeContentInterval());
        PrivacyPreferences.put(this, "enable_interact", config.isInteractEnabled());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void saveCloudConfig(CloudConfig config) {
    try {
      if (!isFinishing()) {
        PrivacyPreferences.put(this, "CLOUD_HIDE_LOCK_DISABLE_KEY", config.isHide_lock_disable());
        PrivacyPreferences.put(this, "CLOUD_DISABLE_APP_INSTALL_CHECK_KEY", config.isDisable_app_install_check());
        PrivacyPreferences.put(this, "CLOUD_DISABLE_NEWS_KEY", config.isDisable_news());
        // With news disabled on the one channel read from ChannelUtils, the lock switch is also
        // turned off; nothing here turns it back on.
        if (config.isDisable_news()
            && "baidu".equals(ChannelUtils.getChannel(this))) {
          HopeSDKClub.Lock.setLockSwitch(false);
        }
        PrivacyPreferences.put(this, "CLOUD_DISABLE_ALL_KEY", config.isDisable_all());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
