// Stand-in for DKPlayer 3.2 (com.dueeeke.videocontroller, not served): the old name of the served xyz.doikki ErrorView.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

public class ErrorView extends xyz.doikki.videocontroller.component.ErrorView {

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
