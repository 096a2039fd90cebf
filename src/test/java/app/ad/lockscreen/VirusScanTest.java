/*
 * Runs the old virus scan route to its end and checks four things: the scan layout shows, back is
 * refused with a toast, five phase texts appear at set progress values, and back finishes with
 * RESULT_OK once the kill layout has replaced the scan. Two clocks drive the screen: RxJava's
 * computation scheduler, swapped for a TestScheduler, and the Robolectric main looper. advance
 * moves both together in 50 ms steps. Choreographer frames are paused so that animated counters
 * move only as the clock moves.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hopenebula.obf.Router;
import com.yijin.tools.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shared virtual clock that stands in for the computation scheduler. Its time moves only
     * through advance.
     */
    private final TestScheduler rx = new TestScheduler();

    @After
    public void tearDown() {
        // Removes the scheduler handler so the TestScheduler does not carry over into later tests.
        RxJavaPlugins.reset();
    }

    /** the progress ticks run on the computation scheduler, the counters on the looper clock */
    private void advance(long ms) {
        // Moves both clocks 50 ms at a time so neither runs ahead. A length that is not a multiple
        // of 50 is rounded up: 120 gives three steps, 150 ms.
        for (long t = 0; t < ms; t += 50) {
            rx.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void scanThenKillWalksThePhasesAndHoldsBackUntilTheEnd() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rx);
        // frames only as the clock moves (else an idle runs the counters to their end)
        ShadowChoreographer.setPaused(true);
        // The router must be initialised before build() resolves the path.
        Router.init(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1111. The result is checked on the scan activity at the end.
        Router.getInstance().build("/clean/scan/virus/old").withString("whereEnter", "home")
                .prepare().navigateForResult(home, 1111);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<VirusKillActivity> controller = Robolectric.buildActivity(VirusKillActivity.class, intent).setup();
        VirusKillActivity activity = controller.get();
        // After 100 ms the scan layout is showing.
        advance(100);
        VirusScanFragment fragment = activity.fragment;
        assertEquals(View.VISIBLE, fragment.mScanLayout.getVisibility());

        // Back during the scan must keep the screen open and show the back tip.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.clean_anim_back_tip), ShadowToast.getTextOfLatestToast());

        // At 5.8 s in all, the kill layout is still hidden.
        advance(5700);
        assertEquals(View.GONE, fragment.mKillLayout.getVisibility());
        // each phase text with the progress that first shows it
        List<String> phases = new ArrayList<>();
        String last = "";
        // At most 120 steps of 50 ms, so a progress bar stuck below 100 fails the test instead of
        // hanging it. A text is recorded only when it changes.
        for (int i = 0; i < 120 && fragment.mProgressBar.getProgress() < 100; i++) {
            String text = fragment.mProgressBarDesc.getText().toString();
            if (!text.equals(last)) {
                phases.add(text + "@" + fragment.mProgressBar.getProgress());
                last = text;
            }
            advance(50);
        }
        List<String> expected = new ArrayList<>();
        // The progress values at which the loop first sees each phase text, in order.
        int[] first = {2, 21, 40, 60, 81};
        int[] names = {R.string.virus_optimize_phase_1, R.string.virus_optimize_phase_2,
                R.string.virus_optimize_phase_3, R.string.virus_optimize_phase_4, R.string.virus_optimize_phase_5};
        for (int i = 0; i < 5; i++) {
            expected.add(app.getString(names[i]) + "@" + first[i]);
        }
        assertEquals(expected, phases);
        assertEquals(View.GONE, fragment.mScanLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.mKillLayout.getVisibility());

        // progress is full; the kill counter ends while the screen is in the background: it stays,
        // and back now leaves
        controller.pause();
        advance(500);
        assertFalse(activity.isFinishing());
        controller.resume();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Finishing through back reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
