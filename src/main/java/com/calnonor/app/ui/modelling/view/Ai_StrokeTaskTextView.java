/*
 * StrokeTextView subclass that only supplies a fixed default stroke colour and a setColor alias
 * that passes its value to the parent's setBackGroundColor unchanged.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 任务/奖励上的描边文字（见 StrokeTextView），setColor 传描边色的颜色资源 id
 */
public class Ai_StrokeTaskTextView extends StrokeTextView {

    public Ai_StrokeTaskTextView(Context context) {
        super(context);
    }

    public Ai_StrokeTaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int defaultStrokeColor() {
        return Color.parseColor("#5C5FE9");
    }

    public void setColor(int colorRes) {
        setBackGroundColor(colorRes);
    }
}
