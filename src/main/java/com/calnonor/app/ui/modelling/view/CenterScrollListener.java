/*
 * Snaps a CarouselLayoutManager list after a drag or fling: once the scroll state goes back to
 * idle, it scrolls by the centre item's distance from the middle.
 */
package com.calnonor.app.ui.modelling.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动停下后把最近的一项滚回正中
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * False while a drag or fling still needs a snap; it starts true, so an idle event without any
     * movement does nothing.
     */
    private boolean mAutoSet = true;

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only CarouselLayoutManager can report how far its centre item is off; with any other
        // manager the flag is reset and nothing snaps.
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            mAutoSet = true;
            return;
        }
        final CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) layoutManager;
        if (!mAutoSet && RecyclerView.SCROLL_STATE_IDLE == newState) {
            // For example, a centre item resting 40 px past the middle gives 40, which scrolls it
            // back.
            final int scrollNeeded = carouselLayoutManager.getOffsetCenterView();
            if (CarouselLayoutManager.HORIZONTAL == carouselLayoutManager.getOrientation()) {
                recyclerView.smoothScrollBy(scrollNeeded, 0);
            } else {
                recyclerView.smoothScrollBy(0, scrollNeeded);
            }
            mAutoSet = true;
        }
        // Set after the idle check, so the snap's own settling clears the flag again and one more
        // check runs when it stops, usually finding an offset near zero.
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
            mAutoSet = false;
        }
    }
}
