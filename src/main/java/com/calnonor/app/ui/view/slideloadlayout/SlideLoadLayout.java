/*
 * Keeps one vertical offset, mOffset, and shifts the header, the content and the footer together
 * by it, both from finger drags and from a ValueAnimator. Touch handling takes over a vertical
 * drag only past the touch slop, and only toward an edge the content can no longer scroll to. The
 * drag moves at half the finger's speed; on release it either starts a refresh or a load, or
 * springs back to 0. The trigger views are told each phase of a pull through onPrepare, onMove,
 * onRelease, onComplete and onReset. Children are sorted lazily by ensureChildren, which
 * measuring, layout, interception and the public setters call first.
 */
package com.calnonor.app.ui.view.slideloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新 / 上拉加载更多布局
 * <p>
 * Holds one content view and, optionally, a header (a child that is a {@link SlideTrigger} and a
 * {@link SlideRefreshTrigger}) and a footer (a {@link SlideTrigger} and a
 * {@link SlideLoadMoreTrigger}); where the layout gives none, a plain spinner is used. When the
 * content cannot scroll further, pulling down past the header's height calls the
 * {@link OnRefreshListener}, pulling up past the footer's height calls the
 * {@link OnLoadMoreListener}; each direction works only while its listener is set. The header or
 * footer stays out until {@link #setRefreshing(boolean)} / {@link #setLoadingMore(boolean)} is
 * called with false.
 */
public class SlideLoadLayout extends ViewGroup {

    /**
     * A drag moves the views by half the finger's travel; for example, a 40 px finger move shifts
     * them 20 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in milliseconds of every offset animation: snapping open to the header or footer
     * height, and springing back to 0.
     */
    private static final int ANIMATION_DURATION = 250;

    /**
     * Assigned by ensureChildren. Afterwards the header and footer are non-null, while the content
     * stays null if no other child exists.
     */
    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * At most one of these flags is true, because each setter refuses to start while the other is
     * set. While either is true, both touch handlers return false.
     */
    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;

    /** > 0: content pulled down (header out); < 0: content pulled up (footer out). */
    private int mOffset = 0;

    /**
     * Minimum finger travel in pixels, scaled for the device, before a move counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Used only to decide when a drag starts. mLastY instead tracks the last position that a drag
     * increment was taken from.
     */
    private float mInitialDownY;
    private float mLastY;
    /**
     * Only this pointer's moves count, so other fingers on the screen are ignored.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    private boolean mDragging = false;
    /**
     * Fixed for the whole drag. true means the header is being pulled out, which decides the clamp
     * range and which trigger is released.
     */
    private boolean mDragDown = false;
    /**
     * The running offset animation, kept so that a new animation, a new drag or detaching can
     * cancel it.
     */
    private ValueAnimator mAnimator;

    public SlideLoadLayout(Context context) {
        this(context, null);
    }

    public SlideLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * true shows the header and calls the refresh listener; false ends a refresh and hides it.
     */
    public void setRefreshing(boolean refreshing) {
        // Called first because the setter may run before the first measure, when the header or
        // footer may not have been found or created yet.
        ensureChildren();
        // Calls that repeat the current state do nothing, so calling true twice does not fire the
        // listener twice.
        if (refreshing == mRefreshing) {
            return;
        }
        if (refreshing) {
            // A refresh cannot start while loading more is showing, so the call is ignored.
            if (mLoadingMore) {
                return;
            }
            trigger(mHeaderView).onPrepare();
            startRefresh();
        } else {
            // The flag is cleared before the closing animation, so touch handling works again
            // while the header slides away.
            mRefreshing = false;
            trigger(mHeaderView).onComplete();
            // onReset runs only when the slide back to 0 finishes without being canceled.
            animateOffsetTo(0, () -> trigger(mHeaderView).onReset());
        }
    }

    /**
     * true shows the footer and calls the load-more listener; false ends loading and hides it.
     */
    public void setLoadingMore(boolean loadingMore) {
        ensureChildren();
        if (loadingMore == mLoadingMore) {
            return;
        }
        if (loadingMore) {
            // Loading more cannot start during a refresh, so the call is ignored.
            if (mRefreshing) {
                return;
            }
            trigger(mFooterView).onPrepare();
            startLoadMore();
        } else {
            mLoadingMore = false;
            trigger(mFooterView).onComplete();
            animateOffsetTo(0, () -> trigger(mFooterView).onReset());
        }
    }

    private void startRefresh() {
        // The flag is set before the animation starts, so touch events are refused while the
        // header slides open.
        mRefreshing = true;
        // Settles at exactly the header height. This is from 0 when called by setRefreshing, or
        // back from an overshoot after a drag, for example from 180 to 150.
        animateOffsetTo(mHeaderView.getMeasuredHeight(), null);
        ((SlideRefreshTrigger) mHeaderView).onRefresh();
        if (mRefreshListener != null) {
            // The listener is called at once, while the header is still animating.
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mLoadingMore = true;
        // A negative offset moves everything up, so the footer rises into view from below the
        // bottom edge.
        animateOffsetTo(-mFooterView.getMeasuredHeight(), null);
        ((SlideLoadMoreTrigger) mFooterView).onLoadMore();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private static SlideTrigger trigger(View view) {
        // The cast fails with a ClassCastException for a view that does not implement
        // SlideTrigger.
        return (SlideTrigger) view;
    }

    // ---------------------------------------------------------------- children and layout

    /**
     * Sorts the children into header, content and footer, adding a spinner header or footer where
     * the layout has none.
     */
    private void ensureChildren() {
        // Once all three views are known the scan is skipped. Without a content child, the scan
        // repeats on every call.
        if (mTargetView != null && mHeaderView != null && mFooterView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A header must implement both interfaces, and the first matching child wins. A later
            // matching child falls through to the footer and content checks.
            if (mHeaderView == null && child instanceof SlideTrigger && child instanceof SlideRefreshTrigger) {
                mHeaderView = child;
            } else if (mFooterView == null && child instanceof SlideTrigger && child instanceof SlideLoadMoreTrigger) {
                mFooterView = child;
            } else if (mTargetView == null && child != mHeaderView && child != mFooterView) {
                mTargetView = child;
            }
        }
        if (mHeaderView == null) {
            // A created header or footer is added after the existing children. addView without
            // params gives it the default MATCH_PARENT params, which measureEdge treats as the
            // content's own height.
            mHeaderView = new SlideRefreshHeaderLayout(getContext());
            addSpinner((ViewGroup) mHeaderView);
            addView(mHeaderView);
        }
        if (mFooterView == null) {
            mFooterView = new SlideLoadMoreFooterLayout(getContext());
            addSpinner((ViewGroup) mFooterView);
            addView(mFooterView);
        }
    }

    private void addSpinner(ViewGroup container) {
        // 12 dp of top and bottom padding, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        container.setPadding(0, padding, 0, padding);
        ProgressBar spinner = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        container.addView(spinner, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Sorting right after inflation means the header and footer exist before the first
        // measure.
        ensureChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureChildren();
        int width = 0;
        int height = 0;
        if (mTargetView != null) {
            // Only the content child sets this layout's size; the header and footer are measured
            // afterwards and add nothing to it.
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            width = mTargetView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mTargetView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize applies the parent's spec. For example, with EXACTLY 800 the height is 800
        // whatever the content needs, while AT_MOST caps it.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        // The edges get exactly the inner width; for example, 1080 wide with 16 px padding on each
        // side gives 1048.
        int edgeWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        measureEdge(mHeaderView, edgeWidthSpec);
        measureEdge(mFooterView, edgeWidthSpec);
    }

    /**
     * Header and footer take the full width and their own height (a fixed one from the layout, or
     * what their content needs).
     */
    private void measureEdge(View edge, int widthSpec) {
        ViewGroup.LayoutParams lp = edge.getLayoutParams();
        // With an UNSPECIFIED parent spec, a fixed height such as 150 becomes EXACTLY 150.
        // WRAP_CONTENT and MATCH_PARENT both stay UNSPECIFIED, so the view takes what its content
        // needs.
        int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
        edge.measure(widthSpec, getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureChildren();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int targetLeft = left + lp.leftMargin;
            // mOffset is also applied in layout, so a relayout during a pull keeps the positions
            // that moveTo set with offsetTopAndBottom.
            int targetTop = top + lp.topMargin + mOffset;
            mTargetView.layout(targetLeft, targetTop, targetLeft + mTargetView.getMeasuredWidth(),
                    targetTop + mTargetView.getMeasuredHeight());
        }
        // The header's bottom edge sits at the top padding plus the offset. At offset 0 it is just
        // above the content and out of view; at offset 150 a 150 px header is fully shown.
        int headerBottom = top + mOffset;
        mHeaderView.layout(left, headerBottom - mHeaderView.getMeasuredHeight(),
                left + mHeaderView.getMeasuredWidth(), headerBottom);
        // The footer's top edge sits at the bottom padding edge plus the offset, so a negative
        // offset equal to its height brings it fully into view.
        int footerTop = bottom + mOffset;
        mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(),
                footerTop + mFooterView.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Every child carries MarginLayoutParams, which onMeasure and onLayout rely on when they
        // cast the content's params.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are copied when the given params already have them; other params keep only their
        // width and height.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    /**
     * Moves header, content and footer together to the given offset.
     */
    private void moveTo(int offset, boolean isTouch) {
        // offsetTopAndBottom moves views by a relative amount, so the change from the current
        // offset is applied rather than the new value.
        int delta = offset - mOffset;
        if (delta == 0) {
            return;
        }
        mOffset = offset;
        mHeaderView.offsetTopAndBottom(delta);
        mFooterView.offsetTopAndBottom(delta);
        if (mTargetView != null) {
            mTargetView.offsetTopAndBottom(delta);
        }
        invalidate();
        // The trigger on the exposed side gets the distance pulled out and whether it has passed
        // its own height. For example, offset 160 with a 150 px header calls onMove(160, isTouch,
        // true). At offset 0 no trigger is told.
        if (offset > 0) {
            trigger(mHeaderView).onMove(offset, isTouch, offset >= mHeaderView.getMeasuredHeight());
        } else if (offset < 0) {
            trigger(mFooterView).onMove(-offset, isTouch, -offset >= mFooterView.getMeasuredHeight());
        }
    }

    private void animateOffsetTo(int offset, Runnable endAction) {
        if (mAnimator != null) {
            // The previous animation is canceled first, so two animators never move the views at
            // once.
            mAnimator.cancel();
        }
        // No animation is needed here, so the end action runs right away and its onReset is not
        // lost.
        if (offset == mOffset) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        // Animated steps call moveTo with isTouch false, so triggers can tell them apart from a
        // finger drag.
        mAnimator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancel is followed by onAnimationEnd. This flag keeps the end action, such as
            // onReset, from running for an animation that was cut off.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean canChildScrollUp() {
        // Direction -1 asks whether the content can still scroll toward its top; while it can, a
        // pull-down is left to the content.
        return mTargetView != null && mTargetView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return mTargetView != null && mTargetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureChildren();
        // While refreshing or loading more, no drag can start and all events stay with the
        // children.
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event only records the start and is never intercepted, so children
                // still receive taps and their own scrolling.
                mActivePointerId = ev.getPointerId(0);
                mInitialDownY = ev.getY();
                mLastY = mInitialDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // The index is negative when the tracked pointer is not part of this event.
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                // dy is measured from the down point. For example, with a 24 px slop, a finger 30
                // px below its start begins a pull-down if a refresh listener is set and the
                // content is at its top.
                float dy = y - mInitialDownY;
                if (!mDragging) {
                    if (dy > mTouchSlop && mRefreshListener != null && !canChildScrollUp()) {
                        startDrag(true, y);
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !canChildScrollDown()) {
                        startDrag(false, y);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Once a drag has started, returning true takes the rest of the gesture away from the
        // child and routes it to onTouchEvent.
        return mDragging;
    }

    private void startDrag(boolean down, float y) {
        mDragging = true;
        mDragDown = down;
        // Resetting mLastY to the point where the drag began means the travel within the slop does
        // not make the views jump.
        mLastY = y;
        if (mAnimator != null) {
            // A drag that starts during a spring-back takes over from the current offset.
            mAnimator.cancel();
        }
        trigger(down ? mHeaderView : mFooterView).onPrepare();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mInitialDownY = ev.getY();
                mLastY = mInitialDownY;
                // Returning true on the down event keeps this gesture's later events coming here
                // when no child took the down.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                // A new finger becomes the one followed, and mLastY is reset so its different
                // position does not cause a jump.
                mActivePointerId = ev.getPointerId(index);
                mLastY = ev.getY(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = ev.getActionIndex();
                if (ev.getPointerId(index) == mActivePointerId) {
                    // When the followed finger lifts, the other one takes over: index 1 if the
                    // lifted one was 0, otherwise 0.
                    int newIndex = index == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newIndex);
                    mLastY = ev.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                // This is the same start test as in onInterceptTouchEvent, for events that reach
                // here directly. The event that starts the drag moves nothing itself.
                if (!mDragging) {
                    float dy = y - mInitialDownY;
                    if (dy > mTouchSlop && mRefreshListener != null && !canChildScrollUp()) {
                        startDrag(true, y);
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !canChildScrollDown()) {
                        startDrag(false, y);
                    }
                    return true;
                }
                // The increment comes from the last Y, scaled by DRAG_RATE. For example, at offset
                // 40 a finger moving 30 px down gives 55.
                int offset = mOffset + (int) ((y - mLastY) * DRAG_RATE);
                mLastY = y;
                int max = getHeight() / 2;
                // The limit is half the layout height. A pull-down stays within [0, max] and a
                // pull-up within [-max, 0]; for example, at height 1000 an offset of -620 becomes
                // -500. Dragging back past the start stops at 0 instead of exposing the other
                // edge.
                offset = mDragDown ? Math.max(0, Math.min(offset, max)) : Math.min(0, Math.max(offset, -max));
                moveTo(offset, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                if (mDragging) {
                    mDragging = false;
                    // Only a real lift can start a refresh or a load; a cancel always springs
                    // back.
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                break;
        }
        return true;
    }

    private void onRelease(boolean released) {
        if (mDragDown) {
            trigger(mHeaderView).onRelease();
            // The threshold is the header's full height. For example, a 150 px header released at
            // 120 springs back, while one released at 160 refreshes and settles at 150.
            if (released && mOffset >= mHeaderView.getMeasuredHeight()) {
                startRefresh();
            } else {
                animateOffsetTo(0, () -> trigger(mHeaderView).onReset());
            }
        } else {
            trigger(mFooterView).onRelease();
            if (released && -mOffset >= mFooterView.getMeasuredHeight()) {
                startLoadMore();
            } else {
                animateOffsetTo(0, () -> trigger(mFooterView).onReset());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from moving the views of a detached layout. Because this counts as a
        // cancel, a pending onReset is not called.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
