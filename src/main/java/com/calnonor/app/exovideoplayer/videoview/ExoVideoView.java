/*
 * VideoView subclass that adds two protected settings for subclasses: a definition status
 * defaulting to 90 and a cache switch. The setters here only store the values; nothing in this
 * class reads them or changes playback.
 */
package com.calnonor.app.exovideoplayer.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * 播放器基类：记录当前清晰度（90 高清，91 标清）
 */
public class ExoVideoView extends VideoView {

    protected int mCurrentRatioStatus = 90;
    // 是否边播边缓存（VcoserVideoView 经 ProxyVideoCacheManager 播放）
    protected boolean mIsCacheEnabled;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Accepts any int; no check limits it to 90 or 91.
     */
    public void setCurrentRatioStatus(int currentRatioStatus) {
        this.mCurrentRatioStatus = currentRatioStatus;
    }

    public void setCacheEnabled(boolean isCacheEnabled) {
        this.mIsCacheEnabled = isCacheEnabled;
    }
}
