/*
 * Exercises RedEnvelopeFloatingButton inside a plain Activity whose content is one FrameLayout,
 * then the CampaignActivity a tap opens. Touches are built by hand as a down and one move, then an
 * up followed by 300 ms of looper time so the snap can finish before positions are read. Expected
 * offsets are written in dp and converted with the host's density. The campaign test follows video
 * events from VideoAdListener through the AdShowCallback to the CampaignFragment until the page
 * closes.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bx.adsdk.CampaignFragment;
import com.hopenebula.obf.DensityUtils;
import com.hopenebula.obf.RewardVideoManager;
import com.yijin.tools.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Campaign page and red-envelope button: the button in an activity is dragged, snaps to
 * an edge, plays its default animation, and a tap opens the campaign page.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    private Application app;
    private Activity host;
    private FrameLayout parent;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup takes the host through resume so it has a window; the FrameLayout is the parent
        // whose size bounds the button.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(host);
        host.setContentView(parent);
    }

    private RedEnvelopeFloatingButton addButton() {
        RedEnvelopeFloatingButton button = new RedEnvelopeFloatingButton(host);
        // -2 is WRAP_CONTENT in both directions; the idle lets layout run so the sizes read by the
        // tests are set.
        parent.addView(button, new FrameLayout.LayoutParams(-2, -2));
        shadowOf(Looper.getMainLooper()).idle();
        return button;
    }

    private static void touch(View v, int action, int rawX, int rawY) {
        // Both event times and the meta state are 0; the event is recycled after dispatch because
        // obtain may hand out pooled instances.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void press(View v, int fromX, int fromY, int toX, int toY) {
        // Stops after one move, leaving the button mid-drag so its clamped position can be checked
        // before release.
        touch(v, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
    }

    private static void release(View v, int x, int y) {
        touch(v, MotionEvent.ACTION_UP, x, y);
        // 300 ms of main-looper time let the release movement finish before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private int dp(int value) {
        // Converts with the host's density, so the expected offsets match on any emulated screen.
        return DensityUtils.dp2px(host, value);
    }

    @Test
    public void dragClampsAndReleaseSnapsToEdge() {
        RedEnvelopeFloatingButton button = addButton();
        int pw = parent.getWidth();
        int ph = parent.getHeight();
        int w = button.getWidth();
        int h = button.getHeight();
        // The arithmetic below needs real sizes, so this confirms layout has already run.
        assertTrue(pw > 0 && w > 0);

        // Right half (exactly half way) and within 50 dp of the bottom: right and bottom edges.
        press(button, 0, 0, pw / 2, ph - dp(50));
        // ph - h is the lowest y that keeps the button inside the parent, so the drag target is
        // clamped there.
        assertEquals(ph - h, button.getY(), 0.5f);
        release(button, pw / 2, ph - dp(50));
        assertFalse(button.isPressed());
        // pw / 2 counts as the right half, so x snaps to dp(20) inside the right edge; the release
        // y within 50 dp of the bottom snaps y to dp(20) above it.
        assertEquals(pw - w - dp(20), button.getX(), 0.5f);
        assertEquals(ph - h - dp(20), button.getY(), 0.5f);

        // Left half and within 112 dp of the top: 15 dp from the left, 82 dp from the top.
        press(button, pw / 2 - 1, dp(112) + 5000, pw / 2 - 1, dp(112));
        // Starting the press 5000 px below its end makes the upward drag overshoot the top, so y
        // is clamped to 0 while dragging.
        assertEquals(0, button.getY(), 0.5f);
        release(button, pw / 2 - 1, dp(112));
        // pw / 2 - 1 is one pixel left of centre, so the left snap applies; a release y of dp(112)
        // is still inside the top band.
        assertEquals(dp(15), button.getX(), 0.5f);
        assertEquals(dp(82), button.getY(), 0.5f);

        // Released between the two bands: y stays where the drag left it.
        press(button, 0, 0, 0, dp(113));
        // A release y of dp(113) is one dp past the top band and far from the bottom, so only x
        // snaps: y is the earlier dp(82) plus the drag's dp(113).
        release(button, 0, dp(113));
        assertEquals(dp(15), button.getX(), 0.5f);
        assertEquals(dp(82) + dp(113), button.getY(), 0.5f);
        // None of the three long drags counted as a tap, so nothing was launched.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void defaultAnimationPlaysOnlyOnLaterEntryWithNoMaterial() throws InterruptedException {
        RedEnvelopeFloatingButton first = addButton();
        // The first button is added before IS_SECOND_ENTER is stored and so sees a first entry;
        // the second button sees the flag.
        PrivacyPreferences.put(app, "IS_SECOND_ENTER", true);
        RedEnvelopeFloatingButton button = addButton();
        // Robolectric runs an endless animation only twice, so the start is recorded.
        List<String> started = new ArrayList<>();
        button.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                started.add("start");
            }
        });
        // Polls for up to about five seconds of real time, idling the looper each round, so the
        // animation can load and start.
        for (int i = 0; i < 500 && started.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the later-entry button started an animation; the first never got a composition.
        assertEquals(1, started.size());
        assertNull(first.animationView.getComposition());
        assertFalse(first.animationView.isAnimating());
    }

    @Test
    public void tapOpensCampaignPageWhichShowsVideosAndHandsBackToFragment() {
        RedEnvelopeFloatingButton button = addButton();
        // A slip of 5 px is still a tap.
        press(button, 5, 5, 10, 10);
        // The release completes the small slip as a tap, which starts CampaignActivity from the
        // host.
        release(button, 10, 10);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6016", intent.getStringExtra(CampaignActivity.EXTRA_CAMPAIGN_PLACE_ID));

        CampaignActivity activity = Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
        // Builds the page from the recorded intent, so the place ID reaches the fragment through
        // the extra.
        CampaignFragment fragment = CampaignActivity.getCampaignFragment(activity);
        assertTrue(fragment.isAdded());
        assertEquals("6016", fragment.placeId);
        // BX_USER_ID is read with a null default, so this also holds when no user ID was stored.
        assertEquals(PrivacyPreferences.getString(app, "BX_USER_ID", null), fragment.userId);
        AdShowCallback callback = (AdShowCallback) fragment.callback;
        assertEquals("241006", callback.rewardAdId);

        // No video is served: the failure reaches the fragment.
        callback.showAd("task");
        // The event string is the prefix error: followed by the NO_FILL code.
        assertEquals("error:" + RewardVideoManager.NO_FILL, fragment.videoEvent);

        // A close reports a skip unless the video finished first.
        VideoAdListener listener = new VideoAdListener(callback);
        // A fresh listener has not seen the video finish, so its close is reported as skip.
        listener.onClosed();
        assertEquals("skip", fragment.videoEvent);
        // After onVideoFinish the same listener reports close instead, so the finish state is kept
        // per listener.
        listener.onVideoFinish();
        listener.onClosed();
        assertEquals("close", fragment.videoEvent);

        // Back goes through the fragment, which lets the page close; later events are dropped.
        activity.findViewById(R.id.iv_back).performClick();
        // The back button's click goes through the fragment, and the page finishes.
        assertTrue(activity.isFinishing());
        listener.onLoaded();
        // Still close, so the onLoaded sent after the page finished never reached the fragment.
        assertEquals("close", fragment.videoEvent);
    }
}
