/*
 * Image view that the user drags inside its parent; on release it snaps to the nearer side edge,
 * and a touch that never moves past the system touch slop counts as a click. The down event
 * records the finger's screen position and the view's own position. Each move offsets the view
 * from those saved values, and up either animates the snap or calls performClick.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（不出父布局），松手后吸附到左右最近的一边；未拖动则视为点击
 */
public class DragFloatActionButton extends AppCompatImageView {

    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Raw screen coordinates are used because the view moves during the drag, and
                // view-relative coordinates would shift under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag && parent != null) {
                    // Clamped to the parent: with a parent 1080 wide and a button 150 wide, x
                    // stays between 0 and 930.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    if (parent != null) {
                        // The snap side is chosen by the button's center. x 400 and width 150 give
                        // a center of 475, which is below 540 in a 1080-wide parent, so the target
                        // is 0.
                        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(targetX).setDuration(200).start();
                    }
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither clicks nor snaps, so the view stays wherever the
                // drag left it.
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
