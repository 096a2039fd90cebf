/*
 * Walks the app from the launcher through splash and home to the personal page, then opens the
 * settings screen from there. It checks that the notification switch starts on, that each toggle
 * is written through PrivacyPreferences, and that the page's left header control finishes it. The
 * helpers share one rule: every click drains the main looper, and every expected navigation is
 * popped from the application's started-activity queue and checked against a class.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.hopenebula.obf.SettingsPresenter;
import com.yijin.tools.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains the main looper after the click so that handlers posted by the click, including
     * navigation, run before the caller checks anything.
     */
    private void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new ToolsActivity from the same intent on each call, so the switch shows only what
     * was stored, never the state of an earlier instance.
     */
    private SwitchCompat openSettings(Intent intent) {
        return Robolectric.buildActivity(ToolsActivity.class, intent).setup().get().findViewById(R.id.switch_notification);
    }

    /**
     * Pops the next started intent and fails unless it targets type; if nothing was started, the
     * null intent fails with a NullPointerException rather than an assertion.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void personalTabOpensThePersonalPageWhoseSettingLinkOpensTheSettings() {
        // the start: launcher, splash, home screen
        Robolectric.buildActivity(LauncherProxyActivity.class).setup();
        Robolectric.buildActivity(SplashActivity.class, nextStarted(SplashActivity.class)).setup();
        // Moves the clock 2 s so that the splash's delayed hand-off has started HomeActivity
        // before nextStarted reads the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted(HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The queue must be empty here, or the nextStarted after the tab click would read an
        // earlier intent instead of the personal page.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the home screen's start opened
        }
        home.personalTab.performClick();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, nextStarted(PersonalActivity.class)).setup().get();
        assertEquals(0, personal.mBannerLayout.getChildCount());
        // about and feedback have no screen here: their routes are lost
        click(personal, R.id.personal_about);
        click(personal, R.id.personal_feedback);
        assertNull(shadowOf(app).getNextStartedActivity());
        click(personal, R.id.personal_set);
        Intent intent = nextStarted(ToolsActivity.class);

        SwitchCompat notification = openSettings(intent);
        // Nothing is stored yet, so "on" is the screen's default.
        assertTrue(notification.isChecked());
        // a tap on the row toggles the switch, which stores the setting
        ((android.view.View) notification.getParent()).performClick();
        // Read with a default of true, so false proves that a value was written and is not just
        // the default.
        assertFalse(PrivacyPreferences.getBoolean(app, SettingsPresenter.KEY_NOTIFICATION, true));

        notification = openSettings(intent);
        assertFalse(notification.isChecked());
        notification.performClick();
        // Read with a default of false this time, so true proves that the second toggle wrote true
        // back.
        assertTrue(PrivacyPreferences.getBoolean(app, SettingsPresenter.KEY_NOTIFICATION, false));

        click(personal, R.id.header_left);
        assertTrue(personal.isFinishing());
    }
}
