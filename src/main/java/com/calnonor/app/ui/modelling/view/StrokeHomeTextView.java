/*
 * Stroke text view that differs from StrokeTextView only in its initial outline color.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 描边文字（见 StrokeTextView），描边色 #3A2F7A
 */
public class StrokeHomeTextView extends StrokeTextView {

    public StrokeHomeTextView(Context context) {
        super(context);
    }

    public StrokeHomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs inside the superclass constructor, before any field of this class is initialized, so it
     * returns a constant.
     */
    @Override
    protected int defaultStrokeColor() {
        return Color.parseColor("#3A2F7A");
    }
}
