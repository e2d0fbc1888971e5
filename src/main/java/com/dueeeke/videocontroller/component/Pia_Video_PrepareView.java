package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The prepare layer of the Pia video screens: the standard prepare view with its quality buttons.
 */
public class Pia_Video_PrepareView extends PrepareView {

    public Pia_Video_PrepareView(Context context) {
        super(context);
    }

    public Pia_Video_PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pia_Video_PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
