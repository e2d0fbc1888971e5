/*
 * A VideoView that always takes the full space its parent offers instead of sizing itself to the
 * video's aspect ratio, so the picture is stretched to fill the area.
 */
package com.calnonor.app.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 频道背景视频：铺满给定区域，不按视频比例缩放
 */
public class Channel_Video extends VideoView {

    public Channel_Video(Context context) {
        super(context);
    }

    public Channel_Video(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Channel_Video(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a desired size of 0 returns the spec's size for EXACTLY and AT_MOST
        // and 0 for UNSPECIFIED, so the view must be given a bounded size to be visible.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
