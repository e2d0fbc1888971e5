/*
 * LinearLayoutManager whose smooth scroll aims the target item's centre at the list's centre
 * instead of its nearest edge, and moves at a fixed speed per pixel that depends on screen
 * density.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 时把目标项滚到列表正中
 */
public class CenterScrollLayoutManager extends LinearLayoutManager {

    public CenterScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Distance that puts the view's centre on the box's centre; for example, box
                // 0–1000 and view 700–900 give 500 − 800 = −300.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 400 dpi each pixel takes 0.25 ms, so 1000 px takes
                // about 250 ms.
                return 100f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
