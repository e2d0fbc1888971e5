/*
 * RecyclerView that sets each child's scale from its adapter position when the child is attached:
 * the first item is full size, each later one is 0.05 smaller, and none goes below 0.7.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 头像叠放列表：后面的项画在前面的项之上（配合 OverlapDecoration 使用），越靠后越小
 */
public class ScaleRecyclerView extends RecyclerView {

    private static final float SCALE_STEP = 0.05f;
    private static final float MIN_SCALE = 0.7f;

    public ScaleRecyclerView(Context context) {
        super(context);
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(android.view.View child) {
        super.onChildAttachedToWindow(child);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            // Position 3 gives 0.85, and position 10 would give 0.5, which is raised to 0.7. A
            // child with no adapter position keeps whatever scale it already had.
            float scale = Math.max(MIN_SCALE, 1f - position * SCALE_STEP);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
