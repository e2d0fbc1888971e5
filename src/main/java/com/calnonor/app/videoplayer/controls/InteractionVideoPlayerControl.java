/*
 * Control panel laid over a video view that shows loading, error-retry and network-quality
 * prompts, forwards playback events to an optional VideoPlayerListener and sends play and
 * completion statistics events. The player manager calls the onState* callbacks; the panel reacts
 * by showing or hiding its overlays and, once playing, schedules mDismissTask to hide the loading
 * and alert overlays after three seconds. Taps on the panel and on the confirm button restart that
 * timer, and seek-bar drags pause progress updates and the timer until the drag ends. The relation
 * type, relation id and parent id setters should be called before playback, because their values
 * are read each time a statistics event is built.
 */
package com.calnonor.app.videoplayer.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;

public class InteractionVideoPlayerControl extends AbsControlPanel {

    private LinearLayout interactionVideo_loading, interactionVideo_alert, interactionVideo_wifiAlert;
    private AppCompatTextView interactionVideo_alertContent, interactionVideo_alertConfirm;
    private AppCompatButton interactionVideo_confirmLow, interactionVideo_confirmHigh;

    /**
     * Delay in milliseconds before mDismissTask runs: 3 * 1000 = 3000.
     */
    private final long autoDismissTime = 3 * 1000;
    private String videoRelationType;
    private String videoRelationId;
    /**
     * 父级ID
     */
    private String videoParentId;

    /**
     * 监听器
     */
    private VideoPlayerListener listener;

    public InteractionVideoPlayerControl(Context context) {
        super(context);
    }

    public InteractionVideoPlayerControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractionVideoPlayerControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public VideoPlayerListener getListener() {
        return listener;
    }

    public void setVideoRelationType(String videoRelationType) {
        this.videoRelationType = videoRelationType;
    }

    public void setVideoRelationId(String videoRelationId) {
        this.videoRelationId = videoRelationId;
    }

    public void setVideoParentId(String videoParentId) {
        this.videoParentId = videoParentId;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        interactionVideo_loading = findViewById(R.id.interactionVideo_loading);
        interactionVideo_alert = findViewById(R.id.interactionVideo_alert);
        interactionVideo_alertContent = findViewById(R.id.interactionVideo_alertContent);
        interactionVideo_alertConfirm = findViewById(R.id.interactionVideo_alertConfirm);
        // This panel's onClick handles the confirm button until onStateError replaces the listener
        // with its retry handler.
        interactionVideo_alertConfirm.setOnClickListener(this);
        // A tap on the panel restarts the three-second hide timer, but only when the target view
        // is the one currently playing and the manager reports PLAYING; otherwise the tap does
        // nothing.
        setOnClickListener(view -> {
            if (mTarget == null) return;
            if (!mTarget.isCurrentPlaying()) return;
            if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                cancelDismissTask();
                startDismissTask();
            }
        });

        interactionVideo_wifiAlert = findViewById(R.id.interactionVideo_wifiAlert);
        interactionVideo_confirmHigh = findViewById(R.id.interactionVideo_confirmHigh);
        interactionVideo_confirmLow = findViewById(R.id.interactionVideo_confirmLow);
    }


    @Override
    public void onClick(View v) {
        // The timer is cancelled first and restarted at the end, so a click always pushes the
        // auto-hide back by a full 3000 ms, except when mTarget is null, where the early return
        // leaves it cancelled.
        cancelDismissTask();
        if (v == interactionVideo_alertConfirm) {
            if (mTarget == null) return;
            // Playback is started unless this target is already current and the manager is
            // playing, so the button does not restart a video that is running.
            if (!mTarget.isCurrentPlaying() || !MediaPlayerManager.instance().isPlaying()) {
                mTarget.start();
            }
            hideUI(interactionVideo_alertConfirm);
        }
        startDismissTask();
    }

    @Override
    public void onStateError() {
        showUI(interactionVideo_alert);
        // The message and button label are replaced each time an error is reported.
        interactionVideo_alertContent.setText("当前网络环境异常，是否再次尝试？");
        interactionVideo_alertConfirm.setText("再试一下");
        // This listener replaces the one set in init, so from here on the confirm button only
        // hides the alert and restarts the target; it does nothing while mTarget is null.
        interactionVideo_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTarget != null) {
                    hideUI(interactionVideo_alert);
                    mTarget.start();
                }
            }
        });
    }

    @Override
    public void onStateIdle() {
        hideUI(interactionVideo_loading, interactionVideo_alert);
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null field into the text "null", so the map never holds
        // null values.
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        // The idle state reports the same event name as playback completion, but with a
        // releaseTime key instead of completedTime.
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onStatePreparing() {
        showUI(interactionVideo_loading);
    }

    @Override
    public void onStatePrepared() {
        hideUI(interactionVideo_loading);

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onStatePlaying() {
        hideUI(interactionVideo_loading, interactionVideo_alert);

        // Starts the countdown that hides the loading and alert overlays while the video plays.
        startDismissTask();
        if (listener != null) listener.onPlay();

        Map<String, String> map = new HashMap<>();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video", map);
    }

    @Override
    public void onStatePaused() {
        if (listener != null) listener.onPause();
    }

    @Override
    public void onStatePlaybackCompleted() {
        hideUI(interactionVideo_loading, interactionVideo_alert);

        if (listener != null) listener.onCompleted();

        Map<String, String> map = new HashMap<>();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onProgressUpdate(final int percent, final long position, long duration) {
        // View.post runs the listener call on the UI thread with the final percent value, since
        // progress callbacks may arrive from another thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onProgress(percent);
            }
        });
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStartTrackingTouch [" + hashCode() + "] ");
        // Stopping the progress timer keeps the manager from moving the seek bar while the user
        // drags it.
        MediaPlayerManager.instance().cancelProgressTimer();
        cancelDismissTask();
        ViewParent vpdown = getParent();
        // Every ancestor up to the root is told not to intercept touches, so a scrolling parent
        // cannot take over the drag.
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(true);
            vpdown = vpdown.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStopTrackingTouch [" + hashCode() + "] ");
        MediaPlayerManager.instance().startProgressTimer();
        startDismissTask();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }
        // Seeking is skipped unless the player is PLAYING or PAUSED; the timers and the parents'
        // touch handling are restored before this check in every case.
        if (MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PLAYING &&
                MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PAUSED)
            return;
        // The progress is taken as a percentage of the duration: a progress of 25 with a duration
        // of 200000 gives 0.25 * 200000 = 50000.
        long time = (long) (seekBar.getProgress() * 1.0 / 100 * MediaPlayerManager.instance().getDuration());
        MediaPlayerManager.instance().seekTo(time);
        LogManager.i("seekTo " + time + " [" + hashCode() + "] ");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending hide so it cannot run after the view leaves the window.
        cancelDismissTask();
    }

    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            // Hides only if this panel's target is still the manager's current video and it is
            // playing, so a panel whose video has been replaced or paused keeps its overlays.
            if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget &&
                    MediaPlayerManager.instance().isPlaying()) {
                hideUI(interactionVideo_loading, interactionVideo_alert);
            }
        }
    };

    private void startDismissTask() {
        // Cancelling first keeps at most one hide pending at a time.
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    private void cancelDismissTask() {
        // getHandler returns null while the view is not attached, and then there is nothing to
        // remove.
        Handler handler = getHandler();
        if (handler != null && mDismissTask != null) {
            handler.removeCallbacks(mDismissTask);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_videoplayer_interaction;
    }

    /**
     * Replaces the loading and alert overlays with the quality prompt; the caller's listener
     * receives 0 for the high button and 1 for the low button before playback starts.
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {
        hideUI(interactionVideo_loading, interactionVideo_alert);
        showUI(interactionVideo_wifiAlert);
        interactionVideo_confirmHigh.setOnClickListener(view -> {
            // If mTarget or the selection listener is null, the click is ignored and the prompt
            // stays visible.
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(0);
                hideUI(interactionVideo_wifiAlert);
                mTarget.start();
            }
        });
        interactionVideo_confirmLow.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(1);
                hideUI(interactionVideo_wifiAlert);
                mTarget.start();
            }
        });
    }
}
