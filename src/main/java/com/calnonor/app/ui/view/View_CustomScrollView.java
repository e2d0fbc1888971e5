package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义 ScrollView：the scrolling content (id swipe_target) that the dialogs put under their
 * pull-to-refresh layout and scroll to the newest message.
 */
public class View_CustomScrollView extends ScrollView {

    public View_CustomScrollView(Context context) {
        super(context);
    }

    public View_CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View_CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
