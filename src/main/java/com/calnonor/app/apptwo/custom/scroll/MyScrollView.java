/*
 * Scroll view that forwards every scroll-position change to one optional listener, passing itself
 * with the new and the previous horizontal and vertical offsets.
 */
package com.calnonor.app.apptwo.custom.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calnonor.app.ui.view.View_MyScrollView;

/**
 * 可监听滑动的 ScrollView: reports each scroll change as (view, x, y, old x, old y).
 */
public class MyScrollView extends View_MyScrollView {

    private ScrollViewListener scrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds a single listener; a later call replaces it, and null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt);
    }
}
