/*
 * Drives the on-screen controls for an artplayer VideoView: the cover, the centre play button, the
 * loading and alert overlays, the top and bottom bars, and a 0–100 seek bar. The player reports
 * state changes through the AbsControlPanel callbacks, and each callback sets icons and visibility
 * and forwards the event to an optional VideoPlayerListener. Taps and seek drags go through
 * onClick and the SeekBar callbacks, which act on mTarget and the shared MediaPlayerManager
 * singleton. A single 3-second dismiss task hides the controls while playback runs. Idle and
 * completion also send statistics events tagged with the relation ids.
 */
package com.calnonor.app.videoplayer.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import org.salient.artplayer.Utils;
import org.salient.artplayer.VideoView;

public class FullVideoPlayerControl extends AbsControlPanel {
    /**
     * Optional listener; every call site checks it for null, so leaving it unset only drops the
     * notifications.
     */
    private VideoPlayerListener listener;
    /**
     * Used only as statistics tags; an unset value is written as the text "null" because the maps
     * build it with "" + value.
     */
    private String videoRelationType, videoRelationId, videoParentId;
    public FullVideoPlayerControl(Context context) {
        super(context);
    }

    public FullVideoPlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoPlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All view fields stay null until init looks them up in the layout from getResourceId, so no
     * callback may run before init.
     */
    private RelativeLayout layout_fullVideoPlayer;
    private AppCompatImageView fullVideoPlayer_cover, fullVideoPlayer_playBtn, img_fullVideoPlayer_goBack, img_fullVideoPlayer_playBtn, img_fullVideoPlayer_fullScreenBtn;
    private LinearLayout fullVideoPlayer_loading, fullVideoPlayer_alert, layout_fullVideoPlayer_topLayout;
    private RelativeLayout layout_fullVideoPlayer_bottomLayout;
    private SeekBar seekBar_fullVideoPlayer_progress;
    private AppCompatTextView fullVideoPlayer_alertContent, fullVideoPlayer_alertConfirm, tv_fullVideoPlayer_title, tv_fullVideoPlayer_curTime, tv_fullVideoPlayer_totalTime;

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public VideoPlayerListener getListener() {
        return this.listener;
    }

    public void setVideoRelationType(String _videoRelationType) {
        this.videoRelationType = _videoRelationType;
    }
    public void setVideoRelationId(String _videoRelationId) {
        this.videoRelationId = _videoRelationId;
    }
    public void setVideoParentId(String _videoParentId) {
        this.videoParentId = _videoParentId;
    }

    /**
     * Reads the back button bound in init, so call it only after construction; it returns this so
     * calls can be chained.
     */
    public FullVideoPlayerControl isShowGoBackBtn(boolean _isShow) {
        if (_isShow) showUI(this.img_fullVideoPlayer_goBack);
        else hideUI(this.img_fullVideoPlayer_goBack);
        return this;
    }

    @Override
    protected int getResourceId() {
        return (R.layout.view_videoplayer_fullcontrol);
    }

    @Override
    protected void init(Context context) {
        // The base init runs first so the layout views exist before the findViewById lookups
        // below.
        super.init(context);
        layout_fullVideoPlayer = findViewById(R.id.layout_fullVideoPlayer);
        fullVideoPlayer_cover = findViewById(R.id.fullVideoPlayer_cover);
        fullVideoPlayer_playBtn = findViewById(R.id.fullVideoPlayer_playBtn);
        fullVideoPlayer_loading = findViewById(R.id.fullVideoPlayer_loading);
        fullVideoPlayer_alert = findViewById(R.id.fullVideoPlayer_alert);
        fullVideoPlayer_alertContent = findViewById(R.id.fullVideoPlayer_alertContent);
        fullVideoPlayer_alertConfirm = findViewById(R.id.fullVideoPlayer_alertConfirm);
        layout_fullVideoPlayer_topLayout = findViewById(R.id.layout_fullVideoPlayer_topLayout);
        layout_fullVideoPlayer_bottomLayout = findViewById(R.id.layout_fullVideoPlayer_bottomLayout);
        tv_fullVideoPlayer_title = findViewById(R.id.tv_fullVideoPlayer_title);
        img_fullVideoPlayer_goBack = findViewById(R.id.img_fullVideoPlayer_goBack);
        img_fullVideoPlayer_playBtn = findViewById(R.id.img_fullVideoPlayer_playBtn);
        img_fullVideoPlayer_fullScreenBtn = findViewById(R.id.img_fullVideoPlayer_fullScreenBtn);
        tv_fullVideoPlayer_curTime = findViewById(R.id.tv_fullVideoPlayer_curTime);
        tv_fullVideoPlayer_totalTime = findViewById(R.id.tv_fullVideoPlayer_totalTime);
        seekBar_fullVideoPlayer_progress = findViewById(R.id.seekBar_fullVideoPlayer_progress);
        //绑定啊啊啊
        layout_fullVideoPlayer.setOnClickListener(this);
        // The panel itself is the one click and seek-bar listener for these views; onClick and the
        // SeekBar callbacks tell the sources apart by identity.
        seekBar_fullVideoPlayer_progress.setOnSeekBarChangeListener(this);
        fullVideoPlayer_playBtn.setOnClickListener(this);
        img_fullVideoPlayer_goBack.setOnClickListener(this);
        img_fullVideoPlayer_playBtn.setOnClickListener(this);
        img_fullVideoPlayer_fullScreenBtn.setOnClickListener(this);
        fullVideoPlayer_alertConfirm.setOnClickListener(this);
        // A tap on the panel outside the child views only restarts the hide timer, and only while
        // this view is the current one and the manager is PLAYING.
        this.setOnClickListener(v -> {
            if (mTarget == null) return;
            if (!mTarget.isCurrentPlaying()) return;
            final MediaPlayerManager.PlayerState playState = MediaPlayerManager.instance().getPlayerState();
            if (playState == MediaPlayerManager.PlayerState.PLAYING) {
                cancelDismissTask();
                startDismissTask();
            }
        });
        // The Wi-Fi alert views are bound here for showWifiAlert; their click handlers are set
        // there, not in onClick.
        fullVideoPlayer_wifiAlert = findViewById(R.id.fullVideoPlayer_wifiAlert);
        fullVideoPlayer_confirmHigh = findViewById(R.id.fullVideoPlayer_confirmHigh);
        fullVideoPlayer_confirmLow = findViewById(R.id.fullVideoPlayer_confirmLow);
    }

    @Override
    public void onClick(View v) {
        // Each tap clears the pending hide and startDismissTask at the end re-arms it, giving the
        // controls a fresh 3 s. An early return on a null mTarget skips that re-arm.
        cancelDismissTask();
        if (v == layout_fullVideoPlayer) {
            LogManager.i("layout_fullVideoPlayer be clicked!");
            if (mTarget == null) return;
            // If this view is not the current one, or the manager is not playing, the tap starts
            // playback; otherwise it only shows the play button and both bars.
            if (!mTarget.isCurrentPlaying() || !MediaPlayerManager.instance().isPlaying())
                mTarget.start();
            else
                showUI(fullVideoPlayer_playBtn, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
        } else if (v == fullVideoPlayer_playBtn || v == img_fullVideoPlayer_playBtn) {
            if (mTarget == null) return;
            // Toggles playback by the live state. The icon change is posted so it runs on the UI
            // thread after pause or start returns; onStatePlaying and onStatePaused set the same
            // icons again.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();
                this.post(() -> {
                    fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
                    img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
                });
            } else {
                mTarget.start();
                this.post(() -> {
                    fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
                    img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_pausebtn);
                });
            }
        } else if (v == img_fullVideoPlayer_fullScreenBtn) {
            if (mTarget == null) return;
            // In a normal window this builds a second BasicVideoView linked to mTarget as its
            // parent. It has the same data source and data, a FullScreenVideoPlayerControl panel
            // and sensor landscape orientation. In fullscreen it leaves fullscreen instead.
            if (mTarget.getWindowType() != VideoView.WindowType.FULLSCREEN) {
                BasicVideoView videoView = new BasicVideoView(this.getContext());
                videoView.setParentVideoView(mTarget);
                videoView.setUp(mTarget.getDataSourceObject(), VideoView.WindowType.FULLSCREEN, mTarget.getData());
                videoView.setControlPanel(new FullScreenVideoPlayerControl(this.getContext()));
                videoView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                // 全屏状态下退出全屏
                mTarget.exitFullscreen();
            } else if (mTarget.getWindowType() == VideoView.WindowType.TINY) {
                mTarget.exitTinyWindow();
            }
        } else if (v == fullVideoPlayer_alertConfirm) {
            if (mTarget == null) return;
            // The retry button acts like a background tap, then the button itself is hidden.
            if (!mTarget.isCurrentPlaying() || !MediaPlayerManager.instance().isPlaying())
                mTarget.start();
            else
                showUI(fullVideoPlayer_playBtn, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
            hideUI(fullVideoPlayer_alertConfirm);
        } else if (v == img_fullVideoPlayer_goBack) {
            if (mTarget == null) return;
            // Leaves fullscreen or the tiny window if either is active; the listener's onExit is
            // called in every case, including the normal window.
            if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                // 全屏状态下退出全屏
                mTarget.exitFullscreen();
            } else if (mTarget.getWindowType() == VideoView.WindowType.TINY) {
                mTarget.exitTinyWindow();
            }
            if (this.listener != null)
                this.listener.onExit();
        }
        startDismissTask();
    }

    @Override
    public void onStateIdle() {
        // Idle resets the overlay to the cover alone. When this panel belongs to a second-screen
        // copy, the title is copied from the parent panel's title view.
        hideUI(layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout, fullVideoPlayer_loading, fullVideoPlayer_alert);
        showUI(fullVideoPlayer_cover);
        if (mTarget != null) {
            if (mTarget.getParentVideoView() != null) {
                if (mTarget.getParentVideoView().getControlPanel() != null) {
                    TextView top_title = mTarget.getParentVideoView().getControlPanel().findViewById(R.id.tv_fullVideoPlayer_title);
                    tv_fullVideoPlayer_title.setText(top_title.getText() == null ? "" : top_title.getText());
                }
            }
        }
        {//视频播放完成统计
            // Sends the same event name as completion but with a releaseTime key stamped from the
            // current date; e.g. an unset id gives videoRelationId = "null".
            Map<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("videoRelationType", "" + videoRelationType);
            statisticsMap.put("videoRelationId", "" + videoRelationId);
            statisticsMap.put("videoParentId", "" + videoParentId);
            statisticsMap.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
            new UmengStatisticsTools(this.getContext()).sendEvents("Play_Video_Completed", statisticsMap);
        }
    }

    @Override
    public void onStatePlaying() {
        // Playing shows the pause icons, clears every overlay and schedules the controls to hide
        // after 3 s.
        fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_pausebtn);
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_cover, fullVideoPlayer_playBtn, fullVideoPlayer_alert);
        startDismissTask();
        if (this.listener != null)
            this.listener.onPlay();
    }

    @Override
    public void onStatePaused() {
        fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
        // No hide is scheduled here, and a pending one does nothing, because mDismissTask hides
        // only while the manager reports playing, so the controls stay up while paused.
        showUI(fullVideoPlayer_playBtn);
        if (this.listener != null)
            this.listener.onPause();
    }

    @Override
    public void onStatePlaybackCompleted() {
        // Completion shows the replay icon and both bars and fills the seek bar to 100, the top of
        // the percent scale used by the seek math below.
        fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
        img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_alert);
        showUI(fullVideoPlayer_playBtn, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
        seekBar_fullVideoPlayer_progress.setProgress(100);
        if (this.listener != null)
            this.listener.onCompleted();
        {//视频播放完成统计
            Map<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("videoRelationType", "" + videoRelationType);
            statisticsMap.put("videoRelationId", "" + videoRelationId);
            statisticsMap.put("videoParentId", "" + videoParentId);
            statisticsMap.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
            new UmengStatisticsTools(this.getContext()).sendEvents("Play_Video_Completed", statisticsMap);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A report of 0 is ignored, so the buffered mark is never set back to zero by such a
        // report.
        if (percent != 0)
            seekBar_fullVideoPlayer_progress.setSecondaryProgress(percent);
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onSeekComplete() {
        VideoView videoView = mTarget;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");
        // Stops the progress timer so onProgressUpdate cannot move the thumb mid-drag, and cancels
        // the hide. It then asks every ancestor not to intercept touches so a scrolling parent
        // cannot steal the drag.
        MediaPlayerManager.instance().cancelProgressTimer();
        cancelDismissTask();
        for (ViewParent vpdown = getParent(); vpdown != null; vpdown = vpdown.getParent()) {
            vpdown.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ");
        // Undoes each step of onStartTrackingTouch: it restarts the timer and the hide and gives
        // touch interception back to the ancestors.
        MediaPlayerManager.instance().startProgressTimer();
        startDismissTask();
        for (ViewParent vpup = getParent(); vpup != null; vpup = vpup.getParent()) {
            vpup.requestDisallowInterceptTouchEvent(false);
        }
        // Seeks only in PLAYING or PAUSED; in any other state the drag just ends and the thumb
        // position is not applied.
        if (MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PLAYING &&
                MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PAUSED)
            return;
        // Progress is a percent of duration, done in floating point: progress 40 with a duration
        // of 200000 ms seeks to 80000 ms.
        long time = (long) (seekBar.getProgress() * 1.0 / 100 * MediaPlayerManager.instance().getDuration());
        MediaPlayerManager.instance().seekTo(time);
        LogManager.i("seekTo " + time + " [" + this.hashCode() + "] ");
    }

    @Override
    public void onStatePreparing() {
        showUI(fullVideoPlayer_loading);
    }

    @Override
    public void onStatePrepared() {
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_cover);
    }

    @Override
    public void onProgressUpdate(final int progress, final long position, final long duration) {
        // Posted so the seek bar, time labels and listener update run on the UI thread, whichever
        // thread delivers the progress.
        this.post(new Runnable() {
            @Override
            public void run() {
                seekBar_fullVideoPlayer_progress.setProgress(progress);
                tv_fullVideoPlayer_curTime.setText(Utils.stringForTime(position));
                tv_fullVideoPlayer_totalTime.setText(Utils.stringForTime(duration));
                if (listener != null)
                    listener.onProgress(progress);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long duration = MediaPlayerManager.instance().getDuration();
            // Shows the target time while dragging, before any seek; it multiplies in long first,
            // so 200000 × 40 / 100 gives 80000 with no int overflow.
            long newPosition = duration * progress / 100;
            tv_fullVideoPlayer_curTime.setText(Utils.stringForTime(newPosition));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide so it cannot run after the view leaves the window.
        cancelDismissTask();
    }

    /**
     * Delay in milliseconds before the controls hide.
     */
    private final long autoDismissTime = 3000L;

    private void startDismissTask() {
        // Cancelling first keeps at most one hide pending.
        cancelDismissTask();
        this.postDelayed(mDismissTask, autoDismissTime);
    }

    private void cancelDismissTask() {
        // The handler is null when the view is not attached; then nothing is removed.
        final Handler handler = this.getHandler();
        if (handler != null & mDismissTask != null) {
            handler.removeCallbacks(mDismissTask);
        }
    }

    @Override
    public void onStateError() {
        // Error shows the retry alert and both bars. The confirm button gets a new click listener
        // here, so from then on its taps start playback directly and no longer reach onClick.
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_cover, fullVideoPlayer_playBtn);
        showUI(fullVideoPlayer_alert, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
        fullVideoPlayer_alertContent.setText("当前网络环境异常，是否再次尝试？");
        fullVideoPlayer_alertConfirm.setText("再试一下");
        fullVideoPlayer_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(fullVideoPlayer_alert);
                    mTarget.start();
                }
            }
        });
    }

    private LinearLayout fullVideoPlayer_wifiAlert;
    private AppCompatButton fullVideoPlayer_confirmHigh, fullVideoPlayer_confirmLow;

    /**
     * Shows the Wi-Fi choice with both bars. High reports resType 0 and low reports 1, then each
     * hides the alert and starts playback. If mTarget or the callback is null, a tap does nothing
     * and the alert stays.
     */
    public void showWifiAlert(final BasicVideoView.ResSelectListener resSelectListener) {
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_cover, fullVideoPlayer_playBtn, fullVideoPlayer_alert);
        showUI(fullVideoPlayer_wifiAlert,layout_fullVideoPlayer_topLayout,layout_fullVideoPlayer_bottomLayout);
        fullVideoPlayer_confirmHigh.setOnClickListener(view -> {if (mTarget != null&&resSelectListener!=null) {LogManager.i("PlayerControl mTarget.start()"); resSelectListener.resType(0); hideUI(fullVideoPlayer_wifiAlert); mTarget.start();}});
        fullVideoPlayer_confirmLow.setOnClickListener(view -> {if (mTarget != null&&resSelectListener!=null) {LogManager.i("PlayerControl mTarget.start()");resSelectListener.resType(1); hideUI(fullVideoPlayer_wifiAlert); mTarget.start();}});
    }

    @Override
    public void onEnterSecondScreen() {
        // The fullscreen button is hidden only in the FULLSCREEN window; the back button is shown
        // for any second screen.
        if (mTarget != null)
            if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN)
                hideUI(img_fullVideoPlayer_fullScreenBtn);
        showUI(img_fullVideoPlayer_goBack);
        SynchronizeViewState();
    }

    @Override
    public void onExitSecondScreen() {
        // The back button is removed (GONE) unless the window is TINY; without a target it is left
        // as it is.
        if (mTarget != null) if (mTarget.getWindowType() != VideoView.WindowType.TINY)
            img_fullVideoPlayer_goBack.setVisibility(GONE);
        SynchronizeViewState();
    }

    public void SynchronizeViewState() {
        // The centre play button is hidden in both branches. Loading is shown only when the player
        // is neither playing nor paused, e.g. still preparing when the second screen opens.
        if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING || MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PAUSED) {
            hideUI(fullVideoPlayer_playBtn);
        } else {
            showUI(fullVideoPlayer_loading);
            hideUI(fullVideoPlayer_playBtn);
        }
        // Copies the title from the parent panel's tvTitle view; a missing view or null text gives
        // an empty title.
        if (mTarget != null) {
            if (mTarget.getParentVideoView() != null) {
                if (mTarget.getParentVideoView().getControlPanel() != null) {
                    if (tv_fullVideoPlayer_title != null) {
                        TextView top_title = mTarget.getParentVideoView().getControlPanel().findViewById(R.id.tvTitle);
                        tv_fullVideoPlayer_title.setText(top_title != null && top_title.getText() != null ? top_title.getText() : "");
                    }
                }
            }
        }
    }

    /**
     * Hides all controls and overlays, but only if this panel's target is still the manager's
     * current view and the manager reports playing; otherwise the controls stay visible.
     */
    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            boolean isTarget = MediaPlayerManager.instance().getCurrentVideoView() == mTarget;
            if (isTarget && MediaPlayerManager.instance().isPlaying())
                hideUI(fullVideoPlayer_playBtn, fullVideoPlayer_cover, fullVideoPlayer_loading,fullVideoPlayer_alert, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
        }
    };
}
