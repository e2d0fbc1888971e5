/*
 * Pans a single child that can be larger than this view in both directions, by scrolling this
 * view's content. Children are measured with no size limit, so they keep their own size. Touch
 * handling takes a gesture from the children once it moves past the touch slop and turns the
 * finger deltas into scrollBy. scrollTo clamps every position to the part of the child that
 * overhangs. dragging and lastX/lastY are shared by the intercept and touch handlers, so a gesture
 * taken from a child continues from the point where the slop was passed.
 */
package com.calnonor.app.ui.gameplay.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可横向、纵向同时拖动的滚动容器（地图）；只有一个子View，滚动范围为子View超出本View的部分
 */
public class HVScrollView extends FrameLayout {
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // 子View不受本View大小限制
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * Sends FrameLayout's margin-aware measuring to the same unlimited measure, so used space and
     * margins do not shrink the child.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dragging is set, true is returned and later events of the gesture come to this
        // view's onTouchEvent instead of the child. The anchor moves to the current point, so the
        // first scroll does not repeat the slop distance.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pastTouchSlop(ev)) {
                    dragging = true;
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    /** Whether the pointer has moved past the touch slop from the last recorded point. */
    private boolean pastTouchSlop(MotionEvent ev) {
        return Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true on down keeps the gesture here when no child took it.
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && pastTouchSlop(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // The content scrolls opposite to the finger: a drag 30 pixels to the right
                    // scrolls x by -30 and reveals more of the child's left side.
                    scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed the slop counts as a click.
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                // Cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // Example: a child 3000 pixels wide in a 1080-pixel view gives maxX 1920; a child smaller
        // than the view gives 0, so it cannot scroll. View.scrollBy goes through scrollTo, so
        // drags are clamped here too.
        int maxX = Math.max(0, child.getWidth() - getWidth());
        int maxY = Math.max(0, child.getHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    /**
     * 滚动到使 focused 居中显示
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (focused != null) {
            Rect rect = new Rect();
            // The focused view's bounds are converted into this view's content coordinates, then
            // scrolled so that their centre is at the middle of this view, within scrollTo's
            // clamp.
            focused.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(focused, rect);
            scrollTo(rect.centerX() - getWidth() / 2, rect.centerY() - getHeight() / 2);
        }
    }
}
