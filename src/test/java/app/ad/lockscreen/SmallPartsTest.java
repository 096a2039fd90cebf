/*
 * Covers small views and screens. It checks that the exit screen finishes itself after 1.5 s, that
 * the test layout screen shows its one text, that a view fires its first-draw listener once, and
 * that a grid measures to the height of all its rows.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.yijin.tools.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void exitActivityClosesItselfAfterOneAndAHalfSeconds() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // At 1400 ms the exit screen is still open; the next 100 ms bring the clock to 1500 ms,
        // when it must have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(exit.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(exit.isFinishing());

        TestLayoutActivity test = Robolectric.buildActivity(TestLayoutActivity.class).setup().get();
        // The test screen's content view holds the text as its first child.
        TextView text = (TextView) ((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.test_layout_text), text.getText().toString());
    }

    @Test
    public void firstDrawViewCallsItsListenerOnce() {
        FirstDrawView view = new FirstDrawView(app, null);
        // A one-element array, because the lambda can only capture an effectively final variable.
        int[] calls = {0};
        view.setFirstDrawListener(() -> calls[0]++);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The second draw must not call the listener again.
        view.draw(canvas);
        assertEquals(1, calls[0]);
    }

    @Test
    public void expandedGridViewIsAsTallAsAllItsRows() {
        ExpandedGridView grid = new ExpandedGridView(app);
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<String>(app, 0, List.of("a", "b", "c", "d", "e")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = new TextView(app);
                // Every row is a fixed 50 px high, so the expected height is easy to compute.
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return item;
            }
        });
        // Five items in two columns give ceil(5/2) = 3 rows, and 3 × 50 = 150; the AT_MOST 60
        // limit is ignored.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST));
        // three rows of 50 although the parent offered 60
        assertEquals(150, grid.getMeasuredHeight());
    }
}
