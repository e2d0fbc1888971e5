/*
 * A NestedScrollView that passes every vertical scroll change to one listener; horizontal offsets
 * are ignored.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滑动的 ScrollView
 * <p>
 * Reports every scroll change to its listener as (old y, new y).
 */
public class View_MyScrollView extends NestedScrollView {

    /**
     * Null means no listener; a later call to the setter replaces the previous one.
     */
    private OnScrollistener onScrollistener;

    public View_MyScrollView(Context context) {
        super(context);
    }

    public View_MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View_MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollistener(OnScrollistener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollistener != null) {
            // The old offset comes first. Scrolling down from 0 to 40 reports (0, 40), so endY
            // greater than startY means the content moved up.
            onScrollistener.onScroll(oldt, t);
        }
    }

    public interface OnScrollistener {
        void onScroll(int startY, int endY);
    }
}
