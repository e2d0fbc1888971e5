/*
 * A StrokeTextView with its own default stroke color and a setColor alias for the base class's
 * setter.
 */
package com.calnonor.app.ui.homedrama.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.calnonor.app.ui.modelling.view.StrokeTextView;

/**
 * 剧本页按钮上的描边文字（见 StrokeTextView），setColor 传描边色的颜色资源 id
 */
public class Drama_StrokeTaskTextView extends StrokeTextView {

    public Drama_StrokeTaskTextView(Context context) {
        super(context);
    }

    public Drama_StrokeTaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int defaultStrokeColor() {
        // Used in place of the base class's default stroke color for this view.
        return Color.parseColor("#5C5FE9");
    }

    public void setColor(int colorRes) {
        // The resource id is passed on unchanged.
        setBackGroundColor(colorRes);
    }
}
