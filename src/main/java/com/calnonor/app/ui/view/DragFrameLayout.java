/*
 * Lets one chosen child be dragged inside the layout's padded area with a ViewDragHelper, and
 * counts a touch that starts on that child and ends within the touch slop as a tap.
 * onInterceptTouchEvent and onTouchEvent both record the down point and pass events to the helper.
 * The drag callback saves the child's latest position, and onLayout puts the child back there
 * after each layout pass. Until setinitView supplies a view, both touch methods fall through to
 * plain FrameLayout behaviour.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * 可拖动悬浮按钮的容器
 * <p>
 * The child given to {@link #setinitView(View)} can be dragged anywhere inside this layout and
 * stays where it is dropped; a tap on it, without dragging, calls the {@link DragImageClickListener}.
 */
public class DragFrameLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private View dragView;
    private DragImageClickListener dragImageListener;
    private boolean moved = false;
    private int movedLeft;
    private int movedTop;
    private float downX;
    private float downY;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The system's scaled distance in px below which finger movement counts as a tap rather
        // than a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the registered child can be captured, and only while it is visible; other
                // children never move.
                return child == dragView && child.getVisibility() == View.VISIBLE;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the child inside the padding. With a width of 1080, no padding and a child
                // 150 wide, left is clamped to 0..930.
                int max = getWidth() - getPaddingRight() - child.getWidth();
                return Math.max(getPaddingLeft(), Math.min(left, max));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                int max = getHeight() - getPaddingBottom() - child.getHeight();
                return Math.max(getPaddingTop(), Math.min(top, max));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A non-zero range lets the helper's intercept logic claim a drag on this child.
                // The range ignores padding, but the clamps above still apply it.
                return child == dragView ? getWidth() - child.getWidth() : 0;
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return child == dragView ? getHeight() - child.getHeight() : 0;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // Once set, moved stays true for the life of the view, so every later layout
                // restores the saved position.
                moved = true;
                movedLeft = left;
                movedTop = top;
            }
        });
    }

    /**
     * @param view 可拖动的子控件
     */
    public void setinitView(View view) {
        this.dragView = view;
    }

    public void setDragImageListener(DragImageClickListener listener) {
        this.dragImageListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // The down point is saved here too, because when a child consumes the DOWN, onTouchEvent
        // only gets the gesture after interception.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // Becomes true once the helper starts dragging; the rest of the gesture then goes to
        // onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragView == null) {
            return super.onTouchEvent(event);
        }
        // The helper sees every event, DOWN included, so it can capture and move the child.
        dragHelper.processTouchEvent(event);
        switch (event.getActionMasked()) {
            // Returning false for a down outside the child means this layout gets no further
            // events from that gesture.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Only touches that start on the draggable view are followed.
                return isOnDragView(downX, downY);
            case MotionEvent.ACTION_UP:
                // A tap must stay within the slop on both axes. With a slop of 24, a down at
                // (100,100) and an up at (110,95) is a tap; an up at (130,100) is not.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && isOnDragView(downX, downY) && dragImageListener != null) {
                    dragImageListener.onClick();
                }
                break;
            default:
                break;
        }
        // Moves and ups keep being consumed so the helper sees the whole gesture.
        return true;
    }

    private boolean isOnDragView(float x, float y) {
        // Tests against the child's current layout bounds in this layout's coordinates; the right
        // and bottom edges are excluded.
        return dragView.getVisibility() == View.VISIBLE
                && x >= dragView.getLeft() && x < dragView.getRight()
                && y >= dragView.getTop() && y < dragView.getBottom();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout pass would put the view back at its layout position: keep it where it was dropped.
        if (moved && dragView != null) {
            // Uses the sizes measured in the pass just run, so the child keeps its current size at
            // the dropped position.
            dragView.layout(movedLeft, movedTop, movedLeft + dragView.getMeasuredWidth(),
                    movedTop + dragView.getMeasuredHeight());
        }
    }

    public interface DragImageClickListener {
        void onClick();
    }
}
