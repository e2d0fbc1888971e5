/*
 * Outlined text view whose starting stroke color is set by overriding defaultStrokeColor.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 描边文字（见 StrokeTextView），描边色 #4C4672
 */
public class StrokeTaskProgressTextView extends StrokeTextView {

    public StrokeTaskProgressTextView(Context context) {
        super(context);
    }

    public StrokeTaskProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Matches the value StrokeTextView returns by default, so instances look the same as a plain
     * StrokeTextView.
     */
    @Override
    protected int defaultStrokeColor() {
        return Color.parseColor("#4C4672");
    }
}
