/*
 * onMeasure splits the visible children into lines by width and stores them with their heights in
 * mLines and mLineHeights. It then drops the lines past the row limit and records whether any were
 * dropped. onLayout places children only from those stored lists, so it depends on the measure
 * pass before it. setAdapter rebuilds the children and gives each one a click handler that keeps
 * mSelectedView as the single selected child. Every child carries MarginLayoutParams, so margins
 * count toward each child's size.
 */
package com.calnonor.app.ui.view.autoflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 * <p>
 * Lays its children out left to right and starts a new line where the next one does not fit;
 * with {@link #setLineCenter(boolean)} each line is centred. {@link #setRowNumbers(int)} limits the
 * number of lines shown. A tap on a child selects it alone and reports it to the
 * {@link OnItemClickListener}.
 */
public class AutoFlowLayout extends ViewGroup {

    private boolean mLineCenter = false;
    /**
     * Integer.MAX_VALUE means there is no line limit.
     */
    private int mRowNumbers = Integer.MAX_VALUE;
    private View mSelectedView;
    private OnItemClickListener mOnItemClickListener;
    /** Children of each line shown, filled by onMeasure. */
    private final List<List<View>> mLines = new ArrayList<>();
    /**
     * Holds the height of each line in mLines at the same index, margins included.
     */
    private final List<Integer> mLineHeights = new ArrayList<>();
    /** Whether the last measure dropped lines past the row limit. */
    private boolean mOverFlow;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLineCenter(boolean lineCenter) {
        this.mLineCenter = lineCenter;
        requestLayout();
    }

    /**
     * @param rowNumbers 最多显示的行数
     */
    public void setRowNumbers(int rowNumbers) {
        // Zero or a negative value removes the limit.
        this.mRowNumbers = rowNumbers > 0 ? rowNumbers : Integer.MAX_VALUE;
        requestLayout();
    }

    public boolean isOverFlow() {
        return mOverFlow;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Marks the view as the selected one; the next tap on another child unselects it.
     */
    public void setSelectedView(View view) {
        // Only the reference is stored; the view's selected state is not changed here.
        this.mSelectedView = view;
    }

    public void clearViews() {
        removeAllViews();
        // The selection is cleared so a later tap does not unselect a view that has been removed.
        mSelectedView = null;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Views are added in adapter order, and each click handler captures the position it
            // was added at.
            final View view = adapter.getView(i);
            addView(view);
            view.setOnClickListener(v -> {
                // A tap on the already selected view keeps it selected and still reports it.
                if (mSelectedView != null && mSelectedView != v) {
                    mSelectedView.setSelected(false);
                }
                v.setSelected(true);
                mSelectedView = v;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, so every child goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mLines.clear();
        mLineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each child is measured against the parent's full specs with nothing marked as used,
            // so it can be as wide as the width minus padding and its own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line breaks only when it already holds a child, so a child wider than the line
            // gets a line of its own. With a limit of 300 and children 120, 120 and 100, the third
            // starts a second line because 240 + 100 > 300.
            if (!line.isEmpty() && lineWidth + childWidth > maxLineWidth) {
                mLines.add(line);
                mLineHeights.add(lineHeight);
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight;
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (!line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            contentWidth = Math.max(contentWidth, lineWidth);
            contentHeight += lineHeight;
        }
        // The flag is set before trimming. With 5 lines and a limit of 3, it becomes true, and the
        // last two lines are removed along with their heights.
        mOverFlow = mLines.size() > mRowNumbers;
        while (mLines.size() > mRowNumbers) {
            contentHeight -= mLineHeights.remove(mLineHeights.size() - 1);
            mLines.remove(mLines.size() - 1);
        }
        // The content size plus padding, limited by an AT_MOST spec or replaced by an EXACTLY one.
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, so centring can differ from the width used to wrap the lines.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            int lineWidth = 0;
            for (View child : line) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                lineWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            int left = getPaddingLeft() + (mLineCenter ? Math.max(0, (available - lineWidth) / 2) : 0);
            for (View child : line) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                shown.add(child);
            }
            // Lines are stacked with no gap; vertical space comes only from the children's
            // margins.
            top += mLineHeights.get(i);
        }
        // Children past the last line shown get no room.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!shown.contains(child)) {
                // A zero-size layout at the origin hides these children without changing their
                // visibility.
                child.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false makes addView convert the params through generateLayoutParams(p), so the
        // casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Existing margins are copied; other params keep their width and height with zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
