/*
 * Base for floating views that the user drags inside their parent and that settle near an edge on
 * release. The constructor inflates the subclass layout into itself and passes it to
 * onViewInflated. onTouchEvent moves the view by raw-coordinate deltas clamped to the parent
 * bounds. On ACTION_UP it either calls onTap or not, then calls snapToEdge. Parent size is read on
 * ACTION_DOWN and used by both the clamping and the snapping.
 */
package app.ad.lockscreen;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.hopenebula.obf.DensityUtils;

public abstract class DraggableLayout extends RelativeLayout {

    public final String TAG = DraggableLayout.class.getSimpleName();
    /**
     * Position of the view, not the finger, at ACTION_DOWN; ACTION_UP compares against it to tell
     * a tap from a drag.
     */
    public float downX;
    public float downY;
    /**
     * Raw screen coordinates of the previous event, used because they do not shift as the view
     * moves under the finger.
     */
    public int lastRawX;
    public int lastRawY;
    public boolean isDragging;
    public int parentHeight;
    public int parentWidth;
    public boolean isMoved;

    public DraggableLayout(Context context) {
        this(context, null);
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These abstract calls run inside the superclass constructor, before a subclass's field
        // initializers, so a field set in onViewInflated must have no initializer or it is
        // overwritten afterwards.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        onViewInflated(view);
    }

    /**
     * 初始化View
     */
    public abstract void onViewInflated(View view);

    public abstract int getLayoutId();

    /**
     * 贴边动画
     */
    private void snapToEdge(int rawX, int rawY) {
        // The side is chosen from the finger's raw X against half the parent width. On the right,
        // with 20dp as 60 px, parentWidth 1080, width 150 and x 700, xBy moves 170 to x 870. On
        // the left, x animates to an absolute 15dp.
        if (rawX >= parentWidth / 2) {
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .xBy(parentWidth - getWidth() - getX() - DensityUtils.dp2px(getContext(), 20))
                    .start();
        } else {
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "x", getX(), DensityUtils.dp2px(getContext(), 15));
            xAnim.setInterpolator(new DecelerateInterpolator());
            xAnim.setDuration(200);
            xAnim.start();
        }

        // A release within 50dp of the parent bottom snaps to 20dp above it. One within 112dp of
        // the top moves y to 82dp. Anything in between keeps its y.
        if (rawY >= parentHeight - DensityUtils.dp2px(getContext(), 50)) {
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .yBy(parentHeight - getHeight() - getY() - DensityUtils.dp2px(getContext(), 20))
                    .start();
        } else if (rawY <= DensityUtils.dp2px(getContext(), 112)) {
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "y", getY(), DensityUtils.dp2px(getContext(), 82));
            yAnim.setInterpolator(new DecelerateInterpolator());
            yAnim.setDuration(200);
            yAnim.start();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is placed, at the top-left corner at its measured size.
        final View button = getChildAt(0);
        button.layout(0, 0, button.getMeasuredWidth(), button.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 拖动时重设本View的坐标，抬起时贴边；位移不超过阈值视为点击。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                isMoved = false;
                downX = getX();
                downY = getY();

                setPressed(true);

                isDragging = false;
                // Stops ancestors from intercepting the rest of this gesture, so a scrolling
                // parent cannot take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;

                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // A zero parent size means ACTION_DOWN found no usable parent, so MOVE does
                // nothing.
                isDragging = parentHeight > 0 && parentWidth > 0;
                if (!isDragging) {
                    break;
                }

                final int dx = rawX - lastRawX;
                final int dy = rawY - lastRawY;
                Log.e(TAG, "rawX=" + rawX + ",lastX=" + lastRawX + ",rawY=" + rawY + ",lastY=" + lastRawY);
                final double distance = Math.sqrt(dx * dx + dy * dy);

                isDragging = distance > 0;
                if (!isDragging) {
                    break;
                }

                float x = getX() + dx;
                float y = getY() + dy;
                float checkedX = 0;
                float checkedY = 0;

                // The view is kept fully inside the parent. With parentWidth 1080, width 150, x
                // 900 and dx 100, x becomes 1000 and is cut to 930.
                if (x < 0) {
                    checkedX = 0;
                } else if (x > parentWidth - getWidth()) {
                    checkedX = parentWidth - getWidth();
                } else {
                    checkedX = x;
                }

                if (y < 0) {
                    checkedY = 0;
                } else if (y > parentHeight - getHeight()) {
                    checkedY = parentHeight - getHeight();
                } else {
                    checkedY = y;
                }


                setX(checkedX);
                setY(checkedY);

                lastRawX = rawX;
                lastRawY = rawY;
            }
            break;

            case MotionEvent.ACTION_UP: {
                float x = getX();
                float y = getY();

                // A shift of more than 10 px on either axis counts as a move; otherwise onTap runs
                // before snapping.
                isMoved = Math.abs(x - downX) > 10 || Math.abs(y - downY) > 10;
                if(!isMoved){
                    onTap();
                }

                setPressed(false);
                snapToEdge(rawX, rawY);
            }
            break;
        }

        // During ACTION_DOWN isDragging is false, so whether later events reach this view depends
        // on the base handling returning true.
        return isDragging || super.onTouchEvent(event);
    }

    /**
     * Empty hook, called on ACTION_UP when the view moved 10 px or less.
     */
    public void onTap(){

    }
}
