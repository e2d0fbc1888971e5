/*
 * Overrides smooth scrolling with a LinearSmoothScroller that moves at a fixed time per inch. It
 * stops with the target item's top edge aligned to the top of the list.
 */
package com.calnonor.app.ui.view.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition scrolls at an even, slower pace and brings the
 * target item to the top of the list.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 60f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The time per pixel is 60 ms per inch divided by pixels per inch. For example, 60
                // / 480 dpi gives 0.125 ms per pixel, so a given physical distance takes the same
                // time on every screen density.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the target with the start of the list rather than stopping
                // as soon as it becomes visible.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
