/*
 * Draws rows from a WheelViewAdapter straight onto its canvas, measuring, laying out and drawing
 * each adapter view itself with an unattached FrameLayout passed as their parent. Position is held
 * as currentItem plus scrollingOffset. doScroll adds pixel deltas and turns each whole item height
 * of offset into a change of currentItem, wrapping when cyclic and clamping at the ends otherwise.
 * Drags feed doScroll through a GestureDetector, while flings and the final settling run through a
 * Scroller that computeScroll polls frame by frame while isScrolling is true. A DataSetObserver on
 * the adapter resets the cached row height and the recycled views whenever the data changes.
 */
package com.calnonor.app.ui.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.calnonor.app.ui.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑轮视图
 * <p>
 * Shows visibleItems rows of its adapter around the current item, which sits in the middle
 * between two lines. Dragging and flinging scroll it; when it stops it settles on the nearest item,
 * which becomes the current one. A cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION = 300;
    private static final int LINE_COLOR = 0xFFDDDDDD;
    /**
     * The top and bottom rows fade under this colour, through a gradient ending in the same colour
     * with zero alpha.
     */
    private static final int SHADE_COLOR = 0xEEFFFFFF;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;

    /**
     * A cached row height, where 0 means not yet computed. It is reset on data changes, on
     * visible-count changes and on size changes.
     */
    private int itemHeight = 0;
    /** Pixels the items are moved down from the position where currentItem is centred. */
    private int scrollingOffset = 0;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The last value read from the Scroller. Each scroller run starts at 0, so the differences
     * give per-frame deltas.
     */
    private int lastScrollY;
    /** A fling or the settling scroll is running. */
    private boolean isScrolling = false;

    /** Unattached parent the adapter's item views are measured in. */
    private final FrameLayout itemsParent;
    /**
     * Item views from the previous draw, handed back to the adapter as convert views in the same
     * slot order.
     */
    private final List<View> recycledViews = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private int shadeHeight = 0;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // When the count shrinks past the current item, it clamps to the last item; for
            // example, item 8 with 5 items left becomes 4, and an empty adapter gives 0.
            if (currentItem >= getItemsCount()) {
                currentItem = Math.max(0, getItemsCount() - 1);
                scrollingOffset = 0;
            }
            itemHeight = 0;
            recycledViews.clear();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsParent = new FrameLayout(context);
        scroller = new Scroller(context, new DecelerateInterpolator());
        linePaint.setColor(LINE_COLOR);
        // The line is at least 1 px thick, for example 3 px at density 3.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a fling or settling; the finger moves the wheel now.
                scroller.forceFinished(true);
                isScrolling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so it is negated. A
                // finger moving 10 px down gives +10, and the items move down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at 0 and is effectively unbounded. computeScroll turns its
                // positions into deltas, and lastScrollY is reset to 0 to match that start.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                isScrolling = true;
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Applies the same reset to the new adapter, clamping currentItem to its item count.
        dataObserver.onChanged();
    }

    public void setVisibleItems(int count) {
        // Keeping the count at least 1 avoids a division by zero in getItemHeight, and the cached
        // height is recomputed.
        visibleItems = Math.max(1, count);
        dataObserver.onChanged();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps the index into range; for example, with 5 items, -1 becomes 4 and 7 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Stops any fling or settle, so the chosen item stays centred.
        scroller.forceFinished(true);
        isScrolling = false;
        scrollingOffset = 0;
        currentItem = index;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // ---------------------------------------------------------------- scrolling

    private void doScroll(int delta) {
        int count = getItemsCount();
        int height = getItemHeight();
        // Nothing can scroll without items or before a row height is known.
        if (count == 0 || height == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero. With height 40 and currentItem 5, an offset of
        // 55 gives 1 step, so item 4 with 15 left over; -55 gives item 6 with -15.
        int steps = scrollingOffset / height;
        int pos = currentItem - steps;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            steps = currentItem;
            pos = 0;
            scrollingOffset = Math.min(scrollingOffset - steps * height, height / 2);
            steps = 0;
        } else if (pos >= count) {
            steps = currentItem - (count - 1);
            pos = count - 1;
            // The same applies at the last item, where overscroll is limited to -height/2.
            scrollingOffset = Math.max(scrollingOffset - steps * height, -height / 2);
            steps = 0;
        }
        scrollingOffset -= steps * height;
        currentItem = pos;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!isScrolling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
                // At an end of a non-cyclic wheel, a fling still pushing outward, with delta of
                // the same sign as the overscroll, is stopped and settled back.
                if (!isCyclic && reachedEnd() && (delta > 0) == (scrollingOffset > 0)) {
                    scroller.forceFinished(true);
                    settle();
                }
            }
            // Requests the next frame while the scroller is still running.
            postInvalidateOnAnimation();
        } else {
            // When a fling ends, settle starts the final scroll; when that scroll ends, settle
            // finds offset 0 and clears isScrolling.
            settle();
        }
    }

    private boolean reachedEnd() {
        return (currentItem == 0 && scrollingOffset > 0)
                || (currentItem == getItemsCount() - 1 && scrollingOffset < 0);
    }

    /**
     * Scrolls the last bit so that the nearest item is centred; scrolling ends when it is.
     */
    private void settle() {
        int height = getItemHeight();
        if (scrollingOffset == 0 || height == 0) {
            isScrolling = false;
            scrollingOffset = 0;
            invalidate();
            return;
        }
        int target = 0;
        // More than half a row moves on to the next item. With height 40, an offset of 25 targets
        // 40 and scrolls 15 more, then doScroll shifts currentItem by one and leaves offset 0; an
        // offset of 15 scrolls back by 15.
        if (Math.abs(scrollingOffset) > height / 2) {
            target = scrollingOffset > 0 ? height : -height;
            // A non-cyclic wheel never settles past its first or last item.
            if (!isCyclic && ((target > 0 && currentItem == 0)
                    || (target < 0 && currentItem == getItemsCount() - 1))) {
                target = 0;
            }
        }
        lastScrollY = 0;
        // The scroll starts at 0, matching the lastScrollY reset, and covers exactly the distance
        // to the target.
        scroller.startScroll(0, 0, 0, target - scrollingOffset, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // With no items, or when disabled, events are consumed but nothing moves.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops the parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector returns true on a lift only for a fling, which continues in computeScroll.
        // Otherwise the lift settles at once, and isScrolling lets computeScroll run that settle.
        if (!gestureDetector.onTouchEvent(event) && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            isScrolling = true;
            settle();
        }
        return true;
    }

    // ---------------------------------------------------------------- measuring and drawing

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getMeasuredHeight() > 0 && getLayoutParams() != null
                && getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // A fixed height is divided evenly among the rows; for example, 250 / 5 gives 50.
            itemHeight = getMeasuredHeight() / visibleItems;
        } else if (getItemsCount() > 0) {
            // Otherwise the row height is the first item's natural height.
            View item = viewAdapter.getItem(0, null, itemsParent);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = item.getMeasuredHeight();
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        if (getItemsCount() > 0) {
            // Size comes from the last item: its width plus padding, and its height times
            // visibleItems plus padding, for example 48 × 5 = 240.
            View item = viewAdapter.getItem(getItemsCount() - 1, null, itemsParent);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, item.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
            height = Math.max(height, item.getMeasuredHeight() * visibleItems + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size may change the row height when that height is derived from the view's
        // height.
        itemHeight = 0;
        // The shade covers a third of the height, for example 100 of 300. It is at least 1 so the
        // gradient never has zero length.
        shadeHeight = Math.max(1, h / 3);
        shadePaint.setShader(new LinearGradient(0, 0, 0, shadeHeight, SHADE_COLOR,
                SHADE_COLOR & 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int height = getItemHeight();
        if (count == 0 || height == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // One extra row is drawn beyond each half; for example, 5 visible rows draw rows -3 to 3,
        // seven in all, so rows sliding in during a scroll are shown.
        int half = visibleItems / 2 + 1;
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int recycled = 0;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            }
            View convert = recycled < recycledViews.size() ? recycledViews.get(recycled) : null;
            View item = (index >= 0 && index < count)
                    ? viewAdapter.getItem(index, convert, itemsParent)
                    : viewAdapter.getEmptyItem(convert, itemsParent);
            // A null view skips the row and uses no recycling slot.
            if (item == null) {
                continue;
            }
            if (recycled < recycledViews.size()) {
                recycledViews.set(recycled, item);
            } else {
                recycledViews.add(item);
            }
            recycled++;
            item.measure(widthSpec, heightSpec);
            item.layout(0, 0, width, height);
            int save = canvas.save();
            // Each row's top is centre minus half a row, plus i rows, plus the offset. For
            // example, height 300, row 60, i = -1 and offset 10 give 150 − 30 − 60 + 10 = 70.
            canvas.translate(getPaddingLeft(), centerY - height / 2f + i * height + scrollingOffset);
            item.draw(canvas);
            canvas.restoreToCount(save);
        }

        // Fading towards the edges, and the two lines around the selected row.
        canvas.drawRect(0, 0, getWidth(), shadeHeight, shadePaint);
        int save = canvas.save();
        // Flipping about the centre draws the same gradient at the bottom, fading upward.
        canvas.scale(1, -1, 0, getHeight() / 2f);
        canvas.drawRect(0, 0, getWidth(), shadeHeight, shadePaint);
        canvas.restoreToCount(save);
        // The two lines lie on the top and bottom edges of the centre row.
        canvas.drawLine(0, centerY - height / 2f, getWidth(), centerY - height / 2f, linePaint);
        canvas.drawLine(0, centerY + height / 2f, getWidth(), centerY + height / 2f, linePaint);
    }
}
