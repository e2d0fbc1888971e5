package com.calnonor.app.ui.modelling.view;

import android.view.View;

/**
 * An example PostLayoutListener that scales the visible Views based on how far from the center
 * they are.
 */
public class CarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {

    /**
     * Fraction of full size lost per unit of distance from the center.
     */
    private final float mScaleMultiplier;

    public CarouselZoomPostLayoutListener() {
        this(0.17f);
    }

    public CarouselZoomPostLayoutListener(final float scaleMultiplier) {
        mScaleMultiplier = scaleMultiplier;
    }

    /**
     * Transform a child View based on how far it is from the center of the RecyclerView. The
     * closer to the center a View is, the larger it will be scaled.
     *
     * @param child                      The view to be transformed.
     * @param itemPositionToCenterDiff   The signed distance of the view to the center of
     *                                   the RecyclerView.
     * @param orientation                The scrolling orientation; 1 means vertical, anything
     *                                   else horizontal.
     */
    @Override
    public ItemTransformation transformChild(
            final View child, final float itemPositionToCenterDiff, final int orientation) {
        // With the default 0.17, a view one unit from center is drawn at 0.83 and one two units
        // away at 0.66. The scale stays positive only while |diff| is below 1 / mScaleMultiplier,
        // about 5.9 with the default.
        final float scale = 1.0f - mScaleMultiplier * Math.abs(itemPositionToCenterDiff);
        float dx = 0.0F;
        float dy = 0.0F;
        if (1 == orientation) {
            // Shifts by half the height lost to scaling, signed like the offset. For example,
            // height 200 at scale 0.83 moves 17 px.
            dy = (child.getMeasuredHeight() * (1.0F - scale)) / 2.0F * Math.signum(itemPositionToCenterDiff);
        } else {
            dx = (child.getMeasuredWidth() * (1.0F - scale)) / 2.0F * Math.signum(itemPositionToCenterDiff);
        }
        return new ItemTransformation(scale, scale, dx, dy);
    }
}
