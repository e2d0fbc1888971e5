// Stand-in for DKPlayer 3.2 (com.dueeeke.videocontroller, not served): the served xyz.doikki CompleteView, whose replay button also tells a replay listener.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView {

    private ControlWrapper controlWrapper;
    private VideoPlayReplayListener replayListener;

    public CompleteView(Context context) {
        super(context);
        hookReplay();
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hookReplay();
    }

    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hookReplay();
    }

    /** The listener is told after the replay button has restarted the video; null turns it off. */
    public CompleteView setReplayListener(VideoPlayReplayListener listener) {
        this.replayListener = listener;
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        this.controlWrapper = controlWrapper;
    }

    private void hookReplay() {
        View replay = findViewById(xyz.doikki.videocontroller.R.id.iv_replay);
        if (replay != null) {
            replay.setOnClickListener(v -> {
                if (controlWrapper != null) {
                    controlWrapper.replay(true);
                }
                if (replayListener != null) {
                    replayListener.onReplay();
                }
            });
        }
    }
}
