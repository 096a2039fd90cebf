/*
 * Tests HomeActivity's tab bar, pager and back handling under Robolectric. setUp gives the shadow
 * TelephonyManager an operator name and stores isAgree, so every start behaves as after privacy
 * agreement. Channel and news flags are changed per test through meta-data and PrivacyPreferences
 * before a new activity is started. start builds the activity through resume and idles the main
 * looper so posted setup finishes before checks; tabs are matched to pager pages by index.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.hopenebula.obf.PermissionGroups;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.mvp2.widget.NewMainTabMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The operator name is set on the shadow before any activity starts, so every HomeActivity
        // in these tests sees it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("China Mobile");
        // Stored before start so the home page skips the privacy path.
        PrivacyPreferences.put(app, "isAgree", true);
    }

    private static void setChannel(Application app, String channel) {
        if (app.getApplicationInfo().metaData == null) {
            app.getApplicationInfo().metaData = new Bundle();
        }
        app.getApplicationInfo().metaData.putString("CHANNEL", channel);
    }

    private static List<String> tabTitles(HomeActivity activity) {
        List<String> titles = new ArrayList<>();
        // Titles are read from each tab's titleView in bar order, so the list matches the
        // on-screen order.
        for (NewMainTabMenu tab : activity.bottomNavigationView.tabs) {
            titles.add(tab.titleView.getText().toString());
        }
        return titles;
    }

    private HomeActivity start(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsFollowTheChannelAndTheNewsSwitch() {
        HomeActivity activity = start(new Intent(app, HomeActivity.class));
        // Under the default channel the four tabs include 福利 while the pager reports only 3 pages.
        assertEquals(List.of("首页", "福利", "视频", "我的"), tabTitles(activity));
        assertEquals(3, activity.pagerAdapter.getCount());
        // each page has its own tab: 视频 shows the video page
        activity.bottomNavigationView.tabs.get(2).performClick();
        assertEquals(activity.videoFragment, activity.fragments.get(activity.mainViewPager.getCurrentItem()));

        // vivo with CLOUD_DISABLE_NEWS_KEY false shows 资讯 in the second slot; a new activity is
        // started because the tab set is read at start.
        setChannel(app, "vivo");
        PrivacyPreferences.put(app, "CLOUD_DISABLE_NEWS_KEY", false);
        activity = start(new Intent(app, HomeActivity.class));
        assertEquals(List.of("首页", "资讯", "视频", "我的"), tabTitles(activity));
    }

    @Test
    public void theTabExtraPicksTheTabAtStartAndOnANewIntent() {
        // extra_fragment_setting holds a tab index: 1 selects the second page and checks only that
        // tab.
        HomeActivity activity = start(new Intent(app, HomeActivity.class).putExtra("extra_fragment_setting", 1));
        assertEquals(1, activity.mainViewPager.getCurrentItem());
        assertTrue(activity.bottomNavigationView.tabs.get(1).checked);
        assertFalse(activity.bottomNavigationView.tabs.get(0).checked);

        // Called directly on the running activity, so the same extra switches the page to index 2
        // without a restart.
        activity.onNewIntent(new Intent().putExtra("extra_fragment_setting", 2));
        assertEquals(2, activity.mainViewPager.getCurrentItem());
        assertTrue(activity.bottomNavigationView.tabs.get(2).checked);

        // a tap on a tab turns the pager too
        activity.bottomNavigationView.tabs.get(0).performClick();
        // A tab tap moves the pager the same way the extra does.
        assertEquals(0, activity.mainViewPager.getCurrentItem());
    }

    @Test
    public void backClosesTheImageAdThenGuidesOnceThenAsksToExit() {
        shadowOf(app).grantPermissions(PermissionGroups.REQUIRED);
        HomeActivity activity = start(new Intent(app, HomeActivity.class));
        // A visible full-screen image ad sets up the first back step.
        activity.mAdElementFullScreenImg.setVisibility(View.VISIBLE);

        activity.onBackPressed();
        // The first back only hides the image ad; the activity stays open.
        assertEquals(View.GONE, activity.mAdElementFullScreenImg.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back shows the exit guide; closing it with exit_guide_close leaves the
        // activity running.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertTrue(((TextView) guide.findViewById(R.id.exit_guide_title)).length() > 0);
        guide.findViewById(R.id.exit_guide_close).performClick();

        activity.onBackPressed();
        // With the guide already shown once, the third back shows a separate AlertDialog whose
        // positive button finishes the activity once the looper runs.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit != guide && exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCameraParamAsksForTheCamera() {
        HomeActivity activity = start(new Intent(app, HomeActivity.class).putExtra("param", "notice_turn_permission_camera"));
        // The param extra is read at start, and for this value the activity asks for the camera
        // with request code 1002.
        assertEquals(1002, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
