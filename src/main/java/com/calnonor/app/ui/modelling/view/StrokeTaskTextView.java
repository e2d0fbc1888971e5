/*
 * Outlined text view with its own starting stroke color, which StrokeTextView's constructor takes
 * from defaultStrokeColor.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 描边文字（见 StrokeTextView），描边色 #5C5FE9
 */
public class StrokeTaskTextView extends StrokeTextView {

    public StrokeTaskTextView(Context context) {
        super(context);
    }

    public StrokeTaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Because it is called during construction, this override must not depend on instance state.
     */
    @Override
    protected int defaultStrokeColor() {
        return Color.parseColor("#5C5FE9");
    }
}
