/*
 * Outlined text view that replaces only the starting stroke color; width and drawing come
 * unchanged from StrokeTextView.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 描边文字（见 StrokeTextView），描边色 #1A085C
 */
public class StrokeSubWorldTextView extends StrokeTextView {

    public StrokeSubWorldTextView(Context context) {
        super(context);
    }

    public StrokeSubWorldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read once by the StrokeTextView constructor; later calls to setStrokeColor override this
     * value.
     */
    @Override
    protected int defaultStrokeColor() {
        return Color.parseColor("#1A085C");
    }
}
