/*
 * VideoView that takes whatever size its parent's measure specs allow and ignores the video's
 * aspect ratio, so the view fills the area it is given.
 */
package com.calnonor.app.ui.modelling.activity.capture.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满父布局的 VideoView（不按视频比例缩小自身）
 */
public class ConditionVideoView extends VideoView {

    public ConditionVideoView(Context context) {
        super(context);
    }

    public ConditionVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) returns the spec size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
