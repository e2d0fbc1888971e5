/*
 * Linear layout manager that pads its RecyclerView along the scroll axis by half the free space on
 * each end, so the first and last items can sit in the middle. After the normal layout it measures
 * the first child and changes the padding only when it differs. It then lays out once more from
 * the first visible position.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 衣橱画廊：首尾两项也能滚到正中（列表两侧留出半个空位）
 */
public class WardrobeGalleryLayoutManager extends LinearLayoutManager {

    public WardrobeGalleryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** The padding is set as the rows are laid out, and they are laid out again with it, the first at its start, before the layout's scroll callback reads them. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() == 0) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) getChildAt(0).getParent();
        int childSize = getOrientation() == HORIZONTAL ? getChildAt(0).getWidth() : getChildAt(0).getHeight();
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // A width of 1080 and a first child 300 wide give 390 on each side. Centering is exact
        // only for items the same size as the first child.
        int padding = Math.max(0, (size - childSize) / 2);
        if (getOrientation() == HORIZONTAL && recyclerView.getPaddingLeft() != padding) {
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
        } else if (getOrientation() == VERTICAL && recyclerView.getPaddingTop() != padding) {
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), padding, recyclerView.getPaddingRight(), padding);
        } else {
            // When the padding already matches, no second pass runs, so the re-layout does not
            // repeat.
            return;
        }
        scrollToPositionWithOffset(getPosition(getChildAt(0)), 0);
        super.onLayoutChildren(recycler, state);
    }
}
