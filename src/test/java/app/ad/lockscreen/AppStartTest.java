/*
 * Drives the real start path under Robolectric, with no real delays: each test prepares state
 * first, pointing PrivacyPreferences at a local ConfigServer or setting the CHANNEL meta-data, and
 * only then launches. startFromLauncher checks that the launcher finishes and replays its recorded
 * intent into SplashActivity. Background work is awaited with waitFor, and the splash's timed
 * hand-off is triggered by advancing the main looper with idleFor. tearDown stops any server a
 * test started.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hopenebula.obf.PrivacyDialog;
import com.mobi.sdk.middle.open.HopeSDKClub;
import com.yijin.tools.clean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import configserver.ConfigServer;

/**
 * The program's start as a phone runs it: launcher -> splash -> home route, with the config
 * server of stubs/configserver on 127.0.0.1. Each screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;
    /**
     * Stays null unless a test starts a config server, so tearDown stops one only then.
     */
    private ConfigServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void startConfigServer(String appKey, File folder) throws Exception {
        // The port passed is 0 and the URL below is built from getPort, so the listening port is
        // read back from the server; the app ID comes from the app's own resources.
        server = new ConfigServer(0, Long.parseLong(app.getString(R.string.hope_app_id)), appKey, folder);
        // Written before any activity starts so the splash sends its config request to this local
        // server.
        PrivacyPreferences.put(app, "config_server_url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    private static void setChannel(Application app, String channel) {
        // The application's meta-data bundle may be absent under Robolectric, so one is created
        // before CHANNEL is written.
        if (app.getApplicationInfo().metaData == null) {
            app.getApplicationInfo().metaData = new Bundle();
        }
        app.getApplicationInfo().metaData.putString("CHANNEL", channel);
    }

    /** Idles the main looper until the condition holds or 5 s of real time pass. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a main-looper idle, letting background replies
        // post to the main thread; on timeout it returns silently and leaves the next assertion to
        // fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void printScreen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName() + " " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible or gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so the printed list holds only visible, non-empty texts
        // in tree order.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private SplashActivity startFromLauncher() {
        // setup drives create, start and resume; the launcher must finish itself and start the
        // splash, which Robolectric records instead of launching.
        Activity launcher = Robolectric.buildActivity(LauncherProxyActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is passed to the new SplashActivity so any extras the launcher added
        // reach it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        printScreen(splash);
        return splash;
    }

    @Test
    public void startsFromTheLauncherToTheHomePage() throws Exception {
        // The app's real key together with the stub folder makes the server accept the request and
        // answer from the stub files.
        startConfigServer(app.getString(R.string.hope_app_key), new File("stubs/configserver"));

        SplashActivity splash = startFromLauncher();
        // enable_interact serves as the sign that the config reply was stored; the values checked
        // next come from the stub reply.
        waitFor(() -> PrivacyPreferences.getBoolean(app, "enable_interact"));
        assertEquals("{\"clean\":1,\"virus\":1}", PrivacyPreferences.getString(app, "key_fun_ad_config", ""));
        // Read straight from SharedPreferences with typed getters, so the interval must be stored
        // as an int and the interstitial time as a long.
        assertEquals(30, app.getSharedPreferences(PrivacyPreferences.NAME, 0).getInt("CLOUD_SPLASH_AD_INTERVAL_KEY", 0));
        assertEquals(60L, app.getSharedPreferences(PrivacyPreferences.NAME, 0).getLong("key_hm_interstitial_time", 0));
        // Config has arrived but the splash is still open: the hand-off to home waits on a timer
        // on the main looper.
        assertFalse(splash.isFinishing());

        // Two seconds of looper time fire the splash's delayed start of HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Runs tasks HomeActivity posted during setup before its screen and tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        printScreen(homeActivity);
        // the cloud config keeps news on: home, news, BX, video, personal
        assertEquals(5, homeActivity.bottomNavigationView.tabs.size());
        assertTrue(homeActivity.homeFragment.isAdded());
    }

    @Test
    public void huaweiChannelAsksForPrivacyAndStoresTheAgreement() {
        setChannel(app, "huawei");
        SplashActivity splash = startFromLauncher();
        // The huawei channel makes the splash show a PrivacyDialog right away; no config server is
        // started in this test.
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(PrivacyPreferences.getBoolean(app, "isAgree"));

        // Agreeing dismisses the dialog and stores isAgree, after which the usual two-second
        // hand-off to home runs.
        dialog.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PrivacyPreferences.getBoolean(app, "isAgree"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a second start asks nothing and goes on to the home screen
        SplashActivity second = startFromLauncher();
        // With isAgree stored the second splash sets no dialog, and the latest dialog is still the
        // first test dialog.
        assertNull(second.dialog);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(second.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyTwiceClosesTheSplash() {
        setChannel(app, "huawei");
        SplashActivity splash = startFromLauncher();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();

        // The first refusal keeps the dialog open and relabels the refuse button with the exit
        // text; only the second tap closes the splash.
        dialog.refuseButton.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.privacy_exit), dialog.refuseButton.getText().toString());
        assertFalse(splash.isFinishing());

        dialog.refuseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyPreferences.getBoolean(app, "isAgree"));
        // Refusing starts no other screen and stores no agreement.
        assertNull(shadowOf(app).getNextStartedActivity());
        // not agreed, so the next start asks again
        assertTrue(startFromLauncher().dialog.isShowing());
    }

    @Test
    public void aRefusedConfigRequestShowsTheToast() throws Exception {
        // An app key the server doesn't accept makes it refuse the request.
        startConfigServer("another key", new File("stubs/configserver"));

        startFromLauncher();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The refusal surfaces as this toast, and no config is applied.
        assertEquals("域名错误", ShadowToast.getTextOfLatestToast());
        assertFalse(PrivacyPreferences.getBoolean(app, "enable_interact"));
    }

    @Test
    public void disabledNewsOnBaiduTurnsTheLockSwitchOff() throws Exception {
        // A fresh temporary folder holding only a cloud.json with both disable flags is given to
        // the server in place of the stub folder.
        File folder = Files.createTempDirectory("config").toFile();
        Files.write(new File(folder, "cloud.json").toPath(), "{\"disable_news\":true,\"disable_all\":true}".getBytes());
        startConfigServer(app.getString(R.string.hope_app_key), folder);
        setChannel(app, "baidu");
        // The lock switch starts on so the test can see the baidu channel with news disabled turn
        // it off.
        HopeSDKClub.Lock.setLockSwitch(true);

        startFromLauncher();
        // CLOUD_DISABLE_ALL_KEY marks that the cloud reply was stored; the news flag and lock
        // switch are checked once it is set.
        waitFor(() -> PrivacyPreferences.getBoolean(app, "CLOUD_DISABLE_ALL_KEY"));
        assertTrue(PrivacyPreferences.getBoolean(app, "CLOUD_DISABLE_NEWS_KEY"));
        assertFalse(HopeSDKClub.Lock.isLockSwitch());
    }
}
