/*
 * Drives a vertical-screen video control panel over the shared MediaPlayerManager singleton. init
 * looks up the child views and routes their clicks to onClick, while the player framework calls
 * the onState and progress callbacks. Those callbacks swap the play button icon, show or hide the
 * loading, cover and alert views, and forward events to the optional VideoPlayerListener. A 3000
 * ms dismiss task, restarted after clicks, seek ends and the start of playing, hides the overlay
 * only while this panel's target is still the current, playing view. The three relation values set
 * from outside go into statistics events on idle and on completion.
 */
package com.calnonor.app.videoplayer.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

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
 * 视频播放器控制面板
 */


@SuppressWarnings("unused,all")
public class VerticalScreenPiaVideoPlayerControl extends AbsControlPanel {

    /**
     * Delay in milliseconds that startDismissTask waits before posting mDismissTask.
     */
    private final long autoDismissTime = 3000;
    private VideoPlayerListener listener;
    /**
     * Set from outside and only read when building statistics maps, where concatenation turns a
     * null into the text "null".
     */
    private String videoRelationType;
    private String videoRelationId;
    private String videoParentId;
    private RelativeLayout layout_fullVideoPlayer,
            layout_verticalScreen_topLayout;
    private AppCompatImageView verticalScreen_cover;
    private AppCompatImageView verticalScreen_quit;
    private AppCompatImageView verticalScreen_more;
    private ProgressBar progress_verticalScreen_progress;
    private AppCompatImageView verticalScreen_playBtn;
    private LinearLayout verticalScreen_loading;
    private LinearLayout verticalScreen_alert;
    private AppCompatTextView verticalScreen_alertContent;
    private AppCompatTextView verticalScreen_alertConfirm;

    /**
     * Looked up in init but given click handlers only by showWifiAlert.
     */
    private LinearLayout verticalScreen_wifiAlert;
    private AppCompatButton verticalScreen_confirmHigh;
    private AppCompatButton verticalScreen_confirmLow;
    public VerticalScreenPiaVideoPlayerControl(Context context) {
        super(context);

    }

    public VerticalScreenPiaVideoPlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VerticalScreenPiaVideoPlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void hideCenterMainPlayBtn(){
        hideUI(verticalScreen_playBtn);
    }

    public void showCenterMainPlayBtn(){
        showUI(verticalScreen_playBtn);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Each lookup expects the id in the inflated layout; a missing one leaves the field null,
        // and the setOnClickListener calls below would throw.
        layout_fullVideoPlayer = this.findViewById(R.id.layout_fullVideoPlayer);
        verticalScreen_quit = this.findViewById(R.id.verticalScreen_quit);
        verticalScreen_more = this.findViewById(R.id.verticalScreen_more);
        verticalScreen_cover = this.findViewById(R.id.verticalScreen_cover);
        verticalScreen_playBtn = this.findViewById(R.id.verticalScreen_playBtn);
        verticalScreen_loading = this.findViewById(R.id.verticalScreen_loading);
        verticalScreen_alert = this.findViewById(R.id.verticalScreen_alert);
        verticalScreen_alertContent = this.findViewById(R.id.verticalScreen_alertContent);
        verticalScreen_alertConfirm = this.findViewById(R.id.verticalScreen_alertConfirm);
        layout_verticalScreen_topLayout = this.findViewById(R.id.layout_verticalScreen_topLayout);
        progress_verticalScreen_progress = this.findViewById(R.id.progress_verticalScreen_progress);

        // All five views share this panel's onClick, which tells them apart by reference.
        verticalScreen_quit.setOnClickListener(this);
        verticalScreen_more.setOnClickListener(this);
        layout_fullVideoPlayer.setOnClickListener(this);
        verticalScreen_playBtn.setOnClickListener(this);
        verticalScreen_alertConfirm.setOnClickListener(this);

        // Taps on the panel itself toggle nothing; while the target is current and the manager
        // reports PLAYING, they only restart the dismiss countdown, keeping the overlay up.
        setOnClickListener(v -> {
            if (mTarget == null) return;
            if (!mTarget.isCurrentPlaying()) return;

            if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                cancelDismissTask();
                startDismissTask();

            }
        });

        verticalScreen_wifiAlert = this.findViewById(R.id.verticalScreen_wifiAlert);
        verticalScreen_confirmHigh = this.findViewById(R.id.verticalScreen_confirmHigh);
        verticalScreen_confirmLow = this.findViewById(R.id.verticalScreen_confirmLow);
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_videoplayer_pia_verticalscreencontrol;
    }



    @Override
    public void onClick(View v) {
        // Any pending auto-hide is dropped first; the countdown is restarted at the end, except on
        // the early returns when mTarget is null.
        cancelDismissTask();

        if (v == layout_fullVideoPlayer) {
            LogManager.i("layout_fullVideoPlayer be clicked!");
            if (mTarget == null) return;
            // Starts playback when this target is not the current one or the manager is not
            // playing; a tap on the video that is already playing does nothing here.
            if (!mTarget.isCurrentPlaying() || !MediaPlayerManager.instance().isPlaying()) {

                mTarget.start();
            }
        } else if (v == verticalScreen_playBtn) {
            if (mTarget == null) return;
            // Pauses only when this target is current and the manager is playing, otherwise
            // starts. The icon change is posted to the view's queue; onStatePlaying and
            // onStatePaused set the same icons when the state callbacks arrive.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();
                post(() -> verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_play_btn));
                //暂停时弹出隐藏，只在播放时 延时 弹出后隐藏
            } else {
                mTarget.start();
                post(() -> verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn));
                //暂停时弹出隐藏，只在播放时 延时 弹出后隐藏
            }
        } else if (v == verticalScreen_alertConfirm) {
            if (mTarget == null) return;
            if (!mTarget.isCurrentPlaying()
                    || !MediaPlayerManager.instance().isPlaying()) {
                mTarget.start();
            }
            hideUI(verticalScreen_alertConfirm);
        } else if (v == verticalScreen_quit) {
            if (listener != null)
                listener.onExit();
        } else if (v == verticalScreen_more) {
            if (listener != null)
                listener.onMore();
        }
        // The countdown restarts after every handled click, but mDismissTask itself decides
        // whether to hide, so the overlay stays after a pause.
        startDismissTask();
    }

    @Override
    public void onStateIdle() {
        // Returns the panel to its pre-play look, with the cover shown and the loading and alert
        // views hidden.
        hideUI(verticalScreen_loading, verticalScreen_alert);
        showUI(verticalScreen_cover);

        // Payload holds the three relation values and the current time under releaseTime;
        // onStatePlaybackCompleted sends the same event name with completedTime instead.
        Map map = new HashMap<>();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onStatePlaying() {
        // The pause icon means a tap will pause; the countdown started here hides the overlay 3 s
        // into playback.
        verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        //暂停时弹出隐藏，只在播放时 延时 弹出后隐藏

        startDismissTask();
        if (listener != null)
            listener.onPlay();
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onStatePaused() {
        // No countdown is started here, and a pending one returns early because mDismissTask
        // requires the manager to report playing.
        verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        //暂停时弹出隐藏，只在播放时 延时 弹出后隐藏
        if (listener != null)
            listener.onPause();

    }

    @Override
    public void onStatePlaybackCompleted() {
        verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
        // Sets the bar to 100, the end of the 0 to 100 scale that onProgressUpdate and seeking
        // also use.
        progress_verticalScreen_progress.setProgress(100);
        if (listener != null)
            listener.onCompleted();


        Map map = new HashMap<>();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A zero percent is skipped, so the buffered progress keeps its last value instead of
        // dropping back to the start.
        if (percent != 0) {
            progress_verticalScreen_progress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");

        // Stops the progress timer so updates do not move the bar during the drag. Every ancestor
        // is then told not to intercept touches, so a scrolling parent cannot take over the
        // gesture.
        MediaPlayerManager.instance().cancelProgressTimer();
        cancelDismissTask();
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(true);
            vpdown = vpdown.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ");

        // Undoes onStartTrackingTouch: the progress timer and the dismiss countdown restart, and
        // ancestors may intercept touches again.
        MediaPlayerManager.instance().startProgressTimer();
        startDismissTask();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }
        // Seeks only in PLAYING or PAUSED; in any other state the drag just ends.
        if (
                MediaPlayerManager.instance().getPlayerState() !=
                        MediaPlayerManager.PlayerState.PLAYING &&
                        MediaPlayerManager.instance().getPlayerState() !=
                                MediaPlayerManager.PlayerState.PAUSED
        )
            return;


        // The 1.0 factor makes the division floating point, so 25 / 100 is not truncated to 0; for
        // example, progress 25 with a duration of 200000 gives 0.25 * 200000 = 50000.
        long time = (long) (seekBar.getProgress() * 1.0 / 100 * MediaPlayerManager.instance()
                .getDuration());
        MediaPlayerManager.instance().seekTo(time);

        LogManager.i("seekTo " + time + " [" + this.hashCode() + "] ");

    }

    @Override
    public void onStatePreparing() {
        showUI(verticalScreen_loading);
    }

    @Override
    public void onStatePrepared() {
        // The cover hidden here is shown again only in onStateIdle.
        hideUI(verticalScreen_loading, verticalScreen_cover);
    }

    @Override
    public void onProgressUpdate(int percent, long position, long duration) {

        // Posted to the view's queue so the bar and the listener's onProgress run on the thread
        // owning this view, whatever thread reports progress.
        post(new Runnable() {
            @Override
            public void run() {
                progress_verticalScreen_progress.setProgress(percent);

                if (listener != null)
                    listener.onProgress(percent);
            }
        });


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending dismiss task so it cannot run on a detached panel.
        cancelDismissTask();
    }

    private void startDismissTask() {
        // Cancelling first keeps at most one pending task, so repeated calls restart the 3 s
        // window instead of stacking.
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    private void cancelDismissTask() {
        // getHandler is null while the view is detached, and then the removal is skipped.
        Handler handler = getHandler();
        if (handler != null && mDismissTask != null)
            handler.removeCallbacks(mDismissTask);
    }

    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            // Returns without hiding if another view has become the manager's current video or
            // playback is not running, so a pause or a switch leaves the overlay as it is.
            if (
                    MediaPlayerManager.
                            instance()
                            .getCurrentVideoView() !=
                            mTarget ||
                            !MediaPlayerManager.
                                    instance()
                                    .isPlaying()) return;

            hideUI(verticalScreen_playBtn, verticalScreen_cover
                    , verticalScreen_loading, verticalScreen_alert);
        }
    };


    @Override
    public void onStateError() {
        verticalScreen_alertContent.setText("当前网络环境异常，是否再次尝试？");
        verticalScreen_alertConfirm.setText("再试一下");
        // Replaces the listener set in init, so from the first error on this button no longer
        // reaches onClick and no longer touches the dismiss countdown.
        verticalScreen_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(verticalScreen_alert);
                    mTarget.start();
                }
            }
        });
        showUI(verticalScreen_alert);
    }


    /**
     * New listeners are installed on both buttons on each call, replacing those from earlier
     * calls.
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {
        showUI(verticalScreen_wifiAlert);

        // High passes resType 0 and low passes 1, then the alert is hidden and playback starts; if
        // mTarget or resSelectListener is null, a tap does nothing and the alert stays.
        verticalScreen_confirmHigh.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(0);
                hideUI(verticalScreen_wifiAlert);
                mTarget.start();
            }
        });

        verticalScreen_confirmLow.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(1);
                hideUI(verticalScreen_wifiAlert);
                mTarget.start();
            }
        });
    }
}
