/*
 * A control panel laid over a video view that shows a cover, a loading indicator, a center play
 * button, a progress bar, an error alert and a Wi-Fi resolution prompt, switching their visibility
 * as the base class delivers player-state callbacks. Taps on the video reveal the button or start
 * playback, and taps on the button pause, play or request a replay. While playing, a delayed task
 * hides the overlay after 3000 ms, and every interaction cancels and reposts it. State changes are
 * forwarded to an optional listener, and the completed and idle states send a statistics event
 * carrying the three relation strings set beforehand.
 */
package com.calnonor.app.videoplayer.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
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

/**
 * 视频播放器Controls
 */
public class SimpleVideoPlayerControl extends AbsControlPanel {
    /**
     * Used only as event parameters; they are concatenated with "", so an unset value is sent as
     * the text "null".
     */
    private String videoRelationType;
    private String videoRelationId;
    private String videoParentId;

    private RelativeLayout layout_simpleVideoPlayer;
    private AppCompatImageView simpleVideoPlayer_cover;
    private LinearLayout simpleVideoPlayer_loading;
    private AppCompatImageView simpleVideoPlayer_playBtn;
    private ProgressBar simpleVideoPlayer_playProgress;
    private LinearLayout simpleVideoPlayer_alert;
    private AppCompatTextView simpleVideoPlayer_alertContent;
    private AppCompatTextView simpleVideoPlayer_alertConfirm;
    private LinearLayout simpleVideoPlayer_wifiAlert;
    private AppCompatButton simpleVideoPlayer_confirmHigh;
    private AppCompatButton simpleVideoPlayer_confirmLow;

    /**
     * Delay in milliseconds before the dismiss task hides the overlay.
     */
    private final long autoDismissTime = 3000;
    /**
     * Optional; every call on it is null-checked, so leaving it unset only silences the callbacks.
     */
    private VideoPlayerListener listener;

    public void setVideoRelationType(String videoRelationType) {
        this.videoRelationType = videoRelationType;
    }
    public void setVideoRelationId(String videoRelationId) {
        this.videoRelationId = videoRelationId;
    }
    public void setVideoParentId(String videoParentId) {
        this.videoParentId = videoParentId;
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public VideoPlayerListener getListener() {
        return listener;
    }

    public SimpleVideoPlayerControl(Context context) {
        super(context);
    }

    public SimpleVideoPlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleVideoPlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_videoplayer_simplecontrol;
    }

    @Override
    protected void init(Context context) {
        // The base init is called before any findViewById here, which requires the layout from
        // getResourceId to be inflated by then.
        super.init(context);

        layout_simpleVideoPlayer = findViewById(R.id.layout_simpleVideoPlayer);
        simpleVideoPlayer_cover = findViewById(R.id.simpleVideoPlayer_cover);
        simpleVideoPlayer_loading = findViewById(R.id.simpleVideoPlayer_loading);
        simpleVideoPlayer_playBtn = findViewById(R.id.simpleVideoPlayer_playBtn);
        simpleVideoPlayer_playProgress = findViewById(R.id.simpleVideoPlayer_playProgress);
        simpleVideoPlayer_alert = findViewById(R.id.simpleVideoPlayer_alert);
        simpleVideoPlayer_alertContent = findViewById(R.id.simpleVideoPlayer_alertContent);
        simpleVideoPlayer_alertConfirm = findViewById(R.id.simpleVideoPlayer_alertConfirm);
        // Only the root layout and the center button go to onClick below; the Wi-Fi buttons get
        // their handlers in showWifiAlert.
        layout_simpleVideoPlayer.setOnClickListener(this);
        simpleVideoPlayer_playBtn.setOnClickListener(this);
        simpleVideoPlayer_wifiAlert = findViewById(R.id.simpleVideoPlayer_wifiAlert);
        simpleVideoPlayer_confirmHigh = findViewById(R.id.simpleVideoPlayer_confirmHigh);
        simpleVideoPlayer_confirmLow = findViewById(R.id.simpleVideoPlayer_confirmLow);

        // A tap on the panel itself only restarts the auto-hide timer, and only while this panel's
        // target is current and the shared manager reports PLAYING.
        setOnClickListener(view -> {
            if (mTarget == null) {
                return;
            }
            if (!mTarget.isCurrentPlaying()) {
                return;
            }
            if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                cancelDismissTask();
                startDismissTask();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A pending hide is dropped first so the overlay cannot vanish mid-tap; the early returns
        // below skip the repost at the end.
        cancelDismissTask();
        if (v == layout_simpleVideoPlayer) {
            if (mTarget == null) {
                return;
            }

            // Tapping the picture while it plays only reveals the center button; in any other
            // state the tap starts playback.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(simpleVideoPlayer_playBtn);
            } else {
                mTarget.start();
            }
        } else if (v == simpleVideoPlayer_playBtn) {
            if (mTarget == null) {
                return;
            }

            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();
                post(() -> simpleVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn));
            } else {
                // Progress 100 is what onStatePlaybackCompleted sets, so a press after completion
                // asks the listener to replay instead of calling start. For example, progress 100
                // leads to onReplay, while progress 40 leads to onPlay and then start; both paths
                // switch the icon to pause.
                if (simpleVideoPlayer_playProgress.getProgress() == 100) {
                    if (listener != null) {
                        listener.onReplay();
                    }
                } else {
                    if (listener != null) {
                        listener.onPlay();
                    }
                    mTarget.start();
                }
                post(() -> simpleVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn));
            }
        }
        startDismissTask();
    }

    @Override
    public void onStatePlaying() {
        simpleVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        // The center button is hidden along with the other overlays; onClick also calls onPlay
        // before start, so a listener may receive onPlay more than once for one press.
        hideUI(simpleVideoPlayer_loading, simpleVideoPlayer_cover, simpleVideoPlayer_playBtn, simpleVideoPlayer_alert);
        startDismissTask();
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public void onStatePaused() {
        simpleVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        showUI(simpleVideoPlayer_playBtn);
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onStatePlaybackCompleted() {
        simpleVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
        hideUI(simpleVideoPlayer_loading, simpleVideoPlayer_alert);
        showUI(simpleVideoPlayer_playBtn);
        // Pinning the bar at 100 marks the finished state that onClick checks to choose replay.
        simpleVideoPlayer_playProgress.setProgress(100);
        if (listener != null) {
            listener.onCompleted();
        }
        // The event holds the three relation strings plus the completion time formatted by
        // TimeProcessingUtils.
        final Map<String, String> completedEvent = new HashMap<>();
        completedEvent.put("videoRelationType", videoRelationType + "");
        completedEvent.put("videoRelationId", videoRelationId + "");
        completedEvent.put("videoParentId", videoParentId + "");
        completedEvent.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", completedEvent);
    }

    @Override
    public void onStateIdle() {
        super.onStateIdle();
        // Sent under the same event name as completion, but with a releaseTime key in place of
        // completedTime.
        final Map<String, String> releaseEvent = new HashMap<>();
        releaseEvent.put("videoRelationType", videoRelationType + "");
        releaseEvent.put("videoRelationId", videoRelationId + "");
        releaseEvent.put("videoParentId", videoParentId + "");
        releaseEvent.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", releaseEvent);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Zero updates are ignored, so the secondary bar keeps its last nonzero value; 60 followed
        // by 0 leaves it at 60.
        if (percent != 0) {
            simpleVideoPlayer_playProgress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onStatePreparing() {
        showUI(simpleVideoPlayer_loading);
    }

    @Override
    public void onStatePrepared() {
        hideUI(simpleVideoPlayer_loading, simpleVideoPlayer_cover);
    }

    @Override
    public void onProgressUpdate(final int progress, final long position, final long duration) {
        // Posted so the bar and the listener are updated on the view's UI thread; progress is on
        // the bar's scale, where 100 is the value the replay check relies on.
        post(new Runnable() {
            @Override
            public void run() {
                simpleVideoPlayer_playProgress.setProgress(progress);
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending hide so it does not run after the view has left the window.
        cancelDismissTask();
    }

    private void startDismissTask() {
        // Cancelling first leaves at most one pending hide, however often this is called.
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    private void cancelDismissTask() {
        // getHandler returns null while the view is detached, in which case nothing is removed.
        // Field initializers run after the superclass constructor, so the task can still be null
        // if this runs during base construction.
        final Handler handler = getHandler();
        if (handler != null) {
            if (mDismissTask != null) {
                handler.removeCallbacks(mDismissTask);
            }
        }
    }

    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            // The manager is a shared singleton, so the overlay is hidden only if this panel's
            // target is still the current video view.
            if (!(MediaPlayerManager.instance().getCurrentVideoView() == mTarget)) {
                return;
            }

            // Hides only while playing, so a paused or completed panel keeps its button visible.
            if (MediaPlayerManager.instance().isPlaying()) {
                hideUI(simpleVideoPlayer_loading, simpleVideoPlayer_cover, simpleVideoPlayer_playBtn, simpleVideoPlayer_alert);
            }
        }
    };

    @Override
    public void onStateError() {
        hideUI(simpleVideoPlayer_loading, simpleVideoPlayer_cover, simpleVideoPlayer_playBtn);
        showUI(simpleVideoPlayer_alert);
        // The text and the retry handler are reset on each error; retry hides the alert and
        // restarts the target.
        simpleVideoPlayer_alertContent.setText("当前网络环境异常，是否再次尝试？");
        simpleVideoPlayer_alertConfirm.setText("再试一下");
        simpleVideoPlayer_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(simpleVideoPlayer_alert);
                    mTarget.start();
                }
            }
        });
    }

    /**
     * Shows a resolution choice instead of starting playback: the first button reports type 0 and
     * the second type 1 to the given listener, then hides the prompt and starts. If the target or
     * the listener is null, taps do nothing and the prompt stays.
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {
        hideUI(simpleVideoPlayer_loading, simpleVideoPlayer_cover, simpleVideoPlayer_playBtn, simpleVideoPlayer_alert);
        showUI(simpleVideoPlayer_wifiAlert);
        simpleVideoPlayer_confirmHigh.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(0);
                hideUI(simpleVideoPlayer_wifiAlert);
                mTarget.start();
            }
        });
        simpleVideoPlayer_confirmLow.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(1);
                hideUI(simpleVideoPlayer_wifiAlert);
                mTarget.start();
            }
        });
    }

    /**
     * Hides only the button; a later pause or completion shows it again.
     */
    public void hideCenterMainButton() {
        hideUI(simpleVideoPlayer_playBtn);
    }

}
