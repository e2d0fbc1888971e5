/*
 * A FrameLayout the user can drag inside its parent; on release it animates to the nearer left or
 * right edge. A tap without movement goes to the listener as a click. Both the intercept and touch
 * handlers record finger and view positions on down. Once the finger moves past the system touch
 * slop, the gesture becomes a drag: the view follows the raw-coordinate delta, clamped inside the
 * parent. Up or cancel after a drag calls moveToEdge, and up without a drag is a click.
 */
package com.calnonor.app.ui.piascript.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可拖动的悬浮视图：拖动跟手，松手后吸附到最近的左/右边缘；未移动的点击回调给监听
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener magnetViewListener;
    /**
     * Scaled touch slop in pixels; movement up to this distance on each axis still counts as a
     * tap.
     */
    private final int touchSlop;
    /**
     * The raw screen coordinates and the view's x and y are stored at down. Raw coordinates are
     * used because the view itself moves during the drag, so coordinates local to the view would
     * shift under the finger.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children keep their clicks until the finger moves past the touch slop.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordDown(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true takes the gesture from the child. The down was already recorded here,
            // so onTouchEvent continues from the same start point.
            return movedPastSlop(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once dragging is set it stays on for the rest of the gesture, so coming back
                // within the slop does not stop the view following.
                if (dragging || movedPastSlop(event)) {
                    dragging = true;
                    // Example: a view at x 100, with the finger down at raw 300 and now at raw
                    // 350, moves to 150. The result is then clamped between 0 and the parent width
                    // minus the view width.
                    setX(clampX(downX + event.getRawX() - downRawX));
                    setY(clampY(downY + event.getRawY() - downRawY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    // A click reaches the listener only if the finger never moved past the slop.
                    // Without a listener, the tap is consumed and nothing happens.
                    magnetViewListener.onClick(this);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    private void recordDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = getX();
        downY = getY();
        dragging = false;
    }

    private boolean movedPastSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    private float clampX(float x) {
        View parent = (View) getParent();
        // With no parent, x is not limited. If the view is wider than the parent, the upper bound
        // turns negative and max forces 0.
        return parent == null ? x : Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        return parent == null ? y : Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /**
     * 吸附到最近的左右边缘
     */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // Example: in a 1080-wide parent, a 200-wide view at x 500 has its centre at 600, past
        // 540, so it snaps to 880.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Only x is animated; y keeps its clamped drag value.
        animate().x(targetX).setDuration(200).start();
    }

    /**
     * 移除时回调给监听
     */
    public void onRemove() {
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
