/*
 * Checks once per gesture, on ACTION_DOWN, whether this list can really scroll and tells the
 * parent chain to stay out of the gesture only in that case; every later event passes straight to
 * RecyclerView.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可嵌套的列表：能在自身方向滚动时，按下后不让外层列表拦截手势
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            LayoutManager layoutManager = getLayoutManager();
            // Scrolling counts only along an axis the layout manager supports, and only if the
            // content can move at least one way along it. A list whose items all fit gives false,
            // so the outer container keeps its gestures.
            boolean canScroll = layoutManager != null
                    && ((layoutManager.canScrollVertically() && (canScrollVertically(1) || canScrollVertically(-1)))
                    || (layoutManager.canScrollHorizontally() && (canScrollHorizontally(1) || canScrollHorizontally(-1))));
            getParent().requestDisallowInterceptTouchEvent(canScroll);
        }
        return super.dispatchTouchEvent(ev);
    }
}
