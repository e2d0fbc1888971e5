package com.calnonor.app.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView item 间距
 * <p>
 * horizontalSpace px goes between neighbouring columns and verticalSpace px between neighbouring
 * rows. A horizontal list is one row, a vertical list one column; grids use their span count. The
 * outer edges of the list get no space.
 */
public class Decoration_SpaceItem extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public Decoration_SpaceItem(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int orientation = RecyclerView.VERTICAL;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            spanSize = grid.getSpanSizeLookup().getSpanSize(position);
            orientation = grid.getOrientation();
            position = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            orientation = staggered.getOrientation();
            position = position / spanCount;
        } else if (manager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) manager).getOrientation();
        }

        // Space across the lines of spans is shared so that every item keeps the same size.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = spanIndex * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (spanIndex + spanSize) * horizontalSpace / spanCount;
            outRect.top = position > 0 ? verticalSpace : 0;
        } else {
            outRect.top = spanIndex * verticalSpace / spanCount;
            outRect.bottom = verticalSpace - (spanIndex + spanSize) * verticalSpace / spanCount;
            outRect.left = position > 0 ? horizontalSpace : 0;
        }
    }
}
