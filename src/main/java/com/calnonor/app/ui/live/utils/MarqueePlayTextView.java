/*
 * A text view that always reports itself as focused, so marquee scrolling, which TextView runs
 * only for focused or selected views, keeps going without real focus. All three constructors only
 * forward to the parent.
 */
package com.calnonor.app.ui.live.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueePlayTextView extends AppCompatTextView {

    public MarqueePlayTextView(Context context) {
        super(context);
    }

    public MarqueePlayTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueePlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
