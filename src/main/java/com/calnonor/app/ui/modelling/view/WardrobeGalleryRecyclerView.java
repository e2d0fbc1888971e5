/*
 * Fades and shrinks each child by its distance from the horizontal centre: drawChild sets scale,
 * pivot and alpha from the child's left edge just before the child is drawn.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WardrobeGalleryRecyclerView extends RecyclerView {
    private final int mIntervalDistance = 0;
    private final float mSelectedScale = 0.5f;

    public WardrobeGalleryRecyclerView(Context context) {
        super(context);
    }

    public WardrobeGalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WardrobeGalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int cW = child.getWidth() - child.getPaddingLeft() - child.getPaddingRight();
        int cH = child.getHeight() - child.getPaddingTop() - child.getPaddingBottom();
        int w = getWidth();
        // A child at least as wide as the list is drawn unchanged.
        if (w <= child.getWidth()) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int highlighWidth = (w - cW) / 2;
        int l = child.getLeft();
        // With w 1000 and cW 400, the centre left edge is 300: at left 300 alpha is 1 and scale
        // (300+400)/1400+0.5 = 1.0; at left 0 or 600 alpha is 0.4 and scale 400/1400+0.5 ≈ 0.79.
        float alpha = 1 - Math.abs(l - highlighWidth) * (1 - 0.4f) / highlighWidth;
        float sc = (l <= highlighWidth ? (l + cW) : (w - l)) * 1.0f / (w + cW) + mSelectedScale;
        // The pivot is the centre of the content area, so a child shrinks around its middle.
        child.setPivotX(cW / 2);
        child.setPivotY(cH / 2);

        child.setScaleX(sc);
        child.setScaleY(sc);
        child.setAlpha(alpha);
        return super.drawChild(canvas, child, drawingTime);
    }

    public int getIntervalDistance() {
        return 0;
    }
}
