/*
 * Adds nothing to StrokeTextView except its two constructors, so it keeps the base stroke
 * defaults. The constructor that takes an AttributeSet is the one that layout inflation calls.
 */
package com.calnonor.app.ui.homedrama.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calnonor.app.ui.modelling.view.StrokeTextView;

/**
 * 首页顶部横幅上的角色名（描边文字，见 StrokeTextView）
 */
public class Drama_Home_Top_TextView extends StrokeTextView {

    public Drama_Home_Top_TextView(Context context) {
        super(context);
    }

    public Drama_Home_Top_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
