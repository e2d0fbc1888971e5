// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served): a flow layout manager that fills rows left to right and scrolls vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which lays out only the views that fit on screen, this stub binds and places
 * every item on each layout pass. A child that would pass the padded width starts a new row, but a
 * row always takes at least one child, however wide. Scrolling only shifts the placed children,
 * clamped to the content height, and VERTICAL orientation lays out rows just like HORIZONTAL. The
 * Context passed to newBuilder is ignored.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;
    public static final int STRATEGY_FILL_VIEW = 2;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private boolean scrollingEnabled = true;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean strategyOnLastRow;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        /** Only HORIZONTAL rows are laid out; other values are kept but lay out the same way. */
        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            strategyOnLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int available = Math.max(0, right - left);
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        List<Integer> rowPositions = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = decoratedWidthWithMargins(child);
            if (!row.isEmpty() && rowWidth + w > available) {
                top += layoutRow(row, rowPositions, left, available, top, false);
                row.clear();
                rowPositions.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowPositions.add(i);
            rowWidth += w;
        }
        top += layoutRow(row, rowPositions, left, available, top, true);
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            scrollOffset = maxOffset;
        }
        if (scrollOffset != 0) {
            offsetChildrenVertical(-scrollOffset);
        }
    }

    /** Lays out one row at the given top and returns its height. */
    private int layoutRow(List<View> row, List<Integer> positions, int left, int available, int top, boolean lastRow) {
        int rowHeight = 0;
        int used = 0;
        for (View v : row) {
            rowHeight = Math.max(rowHeight, decoratedHeightWithMargins(v));
            used += decoratedWidthWithMargins(v);
        }
        int extra = 0;
        if (rowStrategy == STRATEGY_FILL_VIEW && (!lastRow || strategyOnLastRow) && row.size() > 0) {
            extra = Math.max(0, available - used) / row.size();
        }
        int x = left;
        for (int i = 0; i < row.size(); i++) {
            View v = row.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v) + extra;
            int h = getDecoratedMeasuredHeight(v);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(positions.get(i)) : childGravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int free = rowHeight - decoratedHeightWithMargins(v);
            int y = top + lp.topMargin;
            if (vertical == Gravity.BOTTOM) {
                y += free;
            } else if (vertical != Gravity.TOP) {
                y += free / 2;
            }
            int l = x + lp.leftMargin;
            layoutDecorated(v, l, y, l + w, y + h);
            x += w + lp.leftMargin + lp.rightMargin;
        }
        return rowHeight;
    }

    private int decoratedWidthWithMargins(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int decoratedHeightWithMargins(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
