/*
 * A View that calls its OnFirstDrawListener once, on its first onDraw.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class FirstDrawView extends View {
    public OnFirstDrawListener listener;
    public boolean hasDrawn = false;

    public FirstDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // hasDrawn is set before the callback, so it fires at most once per instance; a listener
        // set after the first draw is never called.
        if (!hasDrawn) {
            hasDrawn = true;
            if (listener != null) {
                listener.onFirstDraw();
            }
        }
    }

    public void setFirstDrawListener(OnFirstDrawListener listener) {
        this.listener = listener;
    }
}
