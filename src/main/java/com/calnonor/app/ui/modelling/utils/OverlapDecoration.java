/*
 * Sets each item's trailing offset from a fixed value, on the bottom or the right depending on
 * whether the layout manager scrolls vertically.
 */
package com.calnonor.app.ui.modelling.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 叠放：除 lastPosition 那一项和适配器的最后一项外，每项在列表方向的尾侧留 space（传负值即与后一项重叠）
 */
public class OverlapDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int lastPosition;

    public OverlapDecoration(int space, int lastPosition) {
        this.space = space;
        this.lastPosition = lastPosition;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with 5 items, lastPosition 2 and space -20, items 0, 1 and 3 get -20 and
        // items 2 and 4 get 0. A view whose position is unknown reports NO_POSITION (-1) and gets
        // space unless lastPosition is -1.
        int offset = position != lastPosition && position != state.getItemCount() - 1 ? space : 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With no layout manager, or one that does not scroll vertically, the offset goes on the
        // right.
        if (layoutManager != null && layoutManager.canScrollVertically()) {
            outRect.set(0, 0, 0, offset);
        } else {
            outRect.set(0, 0, offset, 0);
        }
    }
}
