package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;

/**
 * The end-of-playback layer of the Pia video screens: the standard complete view, whose replay
 * button also tells the screen's replay listener.
 */
public class Pia_Video_CompleteView extends CompleteView {

    public Pia_Video_CompleteView(Context context) {
        super(context);
    }

    public Pia_Video_CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pia_Video_CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Pia_Video_CompleteView setReplayListener(VideoPlayReplayListener listener) {
        super.setReplayListener(listener);
        return this;
    }
}
