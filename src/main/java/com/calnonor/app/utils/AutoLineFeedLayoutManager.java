/*
 * Places every adapter item in rows from left to right and starts a new row when the next item
 * would pass the right padding. Each row is as tall as its tallest item, margins included. Every
 * layout pass scraps all attached children and measures, adds and positions all items again from
 * the top-left padding corner.
 */
package com.calnonor.app.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：子项从左到右排列，一行放不下时自动换行
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets the loop rebuild the whole layout without leaving stale views
        // attached.
        detachAndScrapAttachedViews(recycler);
        // Right edge as an x coordinate, not the usable width; left starts at the left padding in
        // the same coordinates.
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int itemWidth = w + lp.leftMargin + lp.rightMargin;
            // Example: a right edge of 300, no padding and items 120 wide. The third item starts
            // at 240, and 240 + 120 > 300, so it moves to x 0 one row lower. The left > padding
            // test keeps an item wider than the row on an empty row instead of producing a blank
            // line.
            if (left + itemWidth > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The child is drawn inside its margins, while itemWidth and lineHeight reserve the
            // margin space around it.
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            left += itemWidth;
            lineHeight = Math.max(lineHeight, h + lp.topMargin + lp.bottomMargin);
        }
    }
}
