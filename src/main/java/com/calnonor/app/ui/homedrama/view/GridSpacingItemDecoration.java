/*
 * Gives every grid cell offsets so that each gap between columns and between rows equals spacing.
 * With includeEdge, the outer edges also get spacing; without it, they get none.
 */
package com.calnonor.app.ui.homedrama.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：列与列、行与行之间 spacing px；includeEdge 时四周外边也留 spacing
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column is position % spanCount, which only holds when each item fills one span.
        int column = position % spanCount;
        if (includeEdge) {
            // Column c gets left = spacing - c*spacing/spanCount and right =
            // (c+1)*spacing/spanCount. A cell's right and its neighbour's left therefore add up to
            // spacing even with integer division; for example, spacing 10 over 3 spans gives
            // left/right of 10/3, 7/6 and 4/10.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
