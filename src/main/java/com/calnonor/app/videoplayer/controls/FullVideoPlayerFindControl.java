/*
 * Drives the overlay of a video player panel in the artplayer library: buttons, cover, loading
 * spinner, alerts, top and bottom bars, title, seek bar and time labels. `init` looks up the views
 * and routes their clicks and seek-bar events to this panel. The player's state callbacks swap
 * play, pause and replay icons and show or hide overlays. A delayed dismiss task hides the
 * overlays three seconds after playback starts or the user interacts. The relation ids set through
 * the setters go into analytics events sent when the player goes idle and when playback completes.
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

public class FullVideoPlayerFindControl extends AbsControlPanel {
    /**
     * View references, all assigned in `init`; each method that touches them assumes `init` has
     * already run.
     */
    private RelativeLayout layout_fullVideoPlayer;
    private AppCompatImageView fullVideoPlayer_cover;
    private AppCompatImageView fullVideoPlayer_playBtn;
    private LinearLayout fullVideoPlayer_loading;

    private LinearLayout fullVideoPlayer_alert;
    private AppCompatTextView fullVideoPlayer_alertContent;
    private AppCompatTextView fullVideoPlayer_alertConfirm;

    private LinearLayout layout_fullVideoPlayer_topLayout;
    private RelativeLayout layout_fullVideoPlayer_bottomLayout;
    private AppCompatTextView tv_fullVideoPlayer_title;
    private AppCompatImageView img_fullVideoPlayer_goBack;
    private AppCompatImageView img_fullVideoPlayer_playBtn;
    private AppCompatImageView img_fullVideoPlayer_fullScreenBtn;
    private AppCompatTextView tv_fullVideoPlayer_curTime;
    private AppCompatTextView tv_fullVideoPlayer_totalTime;
    private SeekBar seekBar_fullVideoPlayer_progress;

    /**
     * Optional callback for play, pause, progress, completion and exit; every call site checks it
     * for null first.
     */
    private VideoPlayerListener listener;

    public FullVideoPlayerFindControl(Context context) {
        super(context);
    }

    public FullVideoPlayerFindControl(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoPlayerFindControl(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public VideoPlayerListener getListener() {
        return listener;
    }

    /**
     * Used only as analytics parameters; they are joined to an empty string before sending, so an
     * unset id is sent as the text "null".
     */
    private String videoRelationType;
    private String videoRelationId;
    private String videoParentId;

    public void setVideoRelationType(String videoRelationType) {
        this.videoRelationType = videoRelationType;
    }

    public void setVideoRelationId(String videoRelationId) {
        this.videoRelationId = videoRelationId;
    }

    public void setVideoParentId(String videoParentId) {
        this.videoParentId = videoParentId;
    }

    /**
     * 是否显示返回按钮
     */
    public FullVideoPlayerFindControl isShowGoBackBtn(boolean isShow) {
        if (isShow) {
            showUI(img_fullVideoPlayer_goBack);
        } else {
            hideUI(img_fullVideoPlayer_goBack);
        }
        return this;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        layout_fullVideoPlayer = (RelativeLayout) findViewById(R.id.layout_fullVideoPlayer);
        fullVideoPlayer_cover = (AppCompatImageView) findViewById(R.id.fullVideoPlayer_cover);
        fullVideoPlayer_playBtn = (AppCompatImageView) findViewById(R.id.fullVideoPlayer_playBtn);
        fullVideoPlayer_loading = (LinearLayout) findViewById(R.id.fullVideoPlayer_loading);
        fullVideoPlayer_alert = (LinearLayout) findViewById(R.id.fullVideoPlayer_alert);
        fullVideoPlayer_alertContent = (AppCompatTextView) findViewById(R.id.fullVideoPlayer_alertContent);
        fullVideoPlayer_alertConfirm = (AppCompatTextView) findViewById(R.id.fullVideoPlayer_alertConfirm);
        layout_fullVideoPlayer_topLayout =  (LinearLayout) findViewById(R.id.layout_fullVideoPlayer_topLayout);
        layout_fullVideoPlayer_bottomLayout =  (RelativeLayout) findViewById(R.id.layout_fullVideoPlayer_bottomLayout);
        tv_fullVideoPlayer_title = (AppCompatTextView) findViewById(R.id.tv_fullVideoPlayer_title);
        img_fullVideoPlayer_goBack = (AppCompatImageView) findViewById(R.id.img_fullVideoPlayer_goBack);
        img_fullVideoPlayer_playBtn = (AppCompatImageView) findViewById(R.id.img_fullVideoPlayer_playBtn);
        img_fullVideoPlayer_fullScreenBtn = (AppCompatImageView) findViewById(R.id.img_fullVideoPlayer_fullScreenBtn);
        tv_fullVideoPlayer_curTime = (AppCompatTextView) findViewById(R.id.tv_fullVideoPlayer_curTime);
        tv_fullVideoPlayer_totalTime = (AppCompatTextView) findViewById(R.id.tv_fullVideoPlayer_totalTime);
        seekBar_fullVideoPlayer_progress = (SeekBar) findViewById(R.id.seekBar_fullVideoPlayer_progress);

        // This panel is the listener for these views, so they all share the single `onClick`
        // below, which tells them apart by reference.
        layout_fullVideoPlayer.setOnClickListener(this);
        seekBar_fullVideoPlayer_progress.setOnSeekBarChangeListener(this);
        fullVideoPlayer_playBtn.setOnClickListener(this);

        img_fullVideoPlayer_goBack.setOnClickListener(this);
        img_fullVideoPlayer_playBtn.setOnClickListener(this);
        img_fullVideoPlayer_fullScreenBtn.setOnClickListener(this);
        fullVideoPlayer_alertConfirm.setOnClickListener(this);

        // A click on the panel itself only restarts the three-second dismiss countdown, and only
        // when this panel's target is the current player and the manager reports PLAYING.
        setOnClickListener((v) -> {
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


        // Views for the network-quality prompt, used only by `showWifiAlert`.
        fullVideoPlayer_wifiAlert = (LinearLayout) findViewById(R.id.fullVideoPlayer_wifiAlert);
        fullVideoPlayer_confirmHigh = (AppCompatButton) findViewById(R.id.fullVideoPlayer_confirmHigh);
        fullVideoPlayer_confirmLow = (AppCompatButton) findViewById(R.id.fullVideoPlayer_confirmLow);

    }

    private AppCompatButton fullVideoPlayer_confirmLow;
    private AppCompatButton fullVideoPlayer_confirmHigh;
    private LinearLayout fullVideoPlayer_wifiAlert;

    @Override
    public void onClick(View v) {

        cancelDismissTask();

        // A tap on the background reveals the controls if this target is playing; in any other
        // state it starts playback instead.
        if (v == layout_fullVideoPlayer) {

            LogManager.i("layout_fullVideoPlayer be clicked!");
            if (mTarget == null) {
                return;
            }
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(fullVideoPlayer_playBtn, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
            } else {
                mTarget.start();
            }

        } else if (v == fullVideoPlayer_playBtn || v == img_fullVideoPlayer_playBtn) {

            if (mTarget == null) {
                return;
            }
            // Toggles playback. The icon changes are posted so they run after this click handler
            // returns. `onStatePlaying` and `onStatePaused` set the same icons again when the
            // player reports the new state.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {

                mTarget.pause();
                post(() -> {
                    fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
                    img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
                });

            } else {
                mTarget.start();
                post(() -> {
                    fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
                    img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_pausebtn);
                });
            }

        } else if (v == img_fullVideoPlayer_fullScreenBtn) {

            if (mTarget == null) {
                return;
            }

            // Any window type other than FULLSCREEN opens a new `BasicVideoView` linked back to
            // `mTarget` as its parent. It uses the same data source and data, its own
            // `FullScreenVideoPlayerControl`, and a sensor-driven landscape orientation.
            if (mTarget.getWindowType() != VideoView.WindowType.FULLSCREEN) {

                BasicVideoView videoPlayer = new BasicVideoView(getContext());
                videoPlayer.setParentVideoView(mTarget);
                videoPlayer.setUp(mTarget.getDataSourceObject(), VideoView.WindowType.FULLSCREEN, mTarget.getData());
                FullScreenVideoPlayerControl controls = new FullScreenVideoPlayerControl(getContext());
                videoPlayer.setControlPanel(controls);
                videoPlayer.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            } else if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {

                mTarget.exitFullscreen();

            }  else if (mTarget.getWindowType() == VideoView.WindowType.TINY) {
                mTarget.exitTinyWindow();
            }

        } else if (v == fullVideoPlayer_alertConfirm) {

            if (mTarget == null) {
                return;
            }
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(fullVideoPlayer_playBtn, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
            } else {
                mTarget.start();
            }
            // Hides only the confirm button, not the surrounding alert layout.
            hideUI(fullVideoPlayer_alertConfirm);


        } else if (v == img_fullVideoPlayer_goBack) {

            if (mTarget == null) {
                return;
            }

            // Leaves fullscreen or the tiny window if in one. In every case the listener's
            // `onExit` is then called, even in a normal inline window.
            if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {

                mTarget.exitFullscreen();

            } else if (mTarget.getWindowType() == VideoView.WindowType.TINY) {

                mTarget.exitTinyWindow();

            }

            if (listener != null) {
                listener.onExit();
            }

        }

        startDismissTask();
    }

    @Override
    public void onStateIdle() {
        hideUI(layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout, fullVideoPlayer_loading, fullVideoPlayer_alert);
        showUI(fullVideoPlayer_cover);
        if (mTarget != null && mTarget.getParentVideoView() != null && mTarget.getParentVideoView().getControlPanel() != null) {
            TextView title = (TextView) mTarget.getParentVideoView().getControlPanel().findViewById(R.id.tv_fullVideoPlayer_title);
            tv_fullVideoPlayer_title.setText(title.getText() == null ? "" : title.getText());
        }


        // Sends the same event name as `onStatePlaybackCompleted`, but this one carries a
        // `releaseTime` key instead of `completedTime`.
        Map<String, String> params = new HashMap<>();
        params.put("videoRelationType", "" + videoRelationType);
        params.put("videoRelationId", "" + videoRelationId);
        params.put("videoParentId", "" + videoParentId);
        params.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", params);

    }

    @Override
    public void onStatePlaying() {
        fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_pausebtn);
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_cover, fullVideoPlayer_playBtn, fullVideoPlayer_alert);
        startDismissTask();
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public void onStatePaused() {
        fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
        showUI(fullVideoPlayer_playBtn);
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onStateError() {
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


    /**
     * Shows the resolution prompt with the bars. Each button reports its choice to the caller
     * before starting playback: 0 for the high button, 1 for the low one. If the target or the
     * callback is null, a tap does nothing and the prompt stays up.
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {

        hideUI(fullVideoPlayer_loading, fullVideoPlayer_cover, fullVideoPlayer_playBtn, fullVideoPlayer_alert);
        showUI(fullVideoPlayer_wifiAlert, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);

        fullVideoPlayer_confirmHigh.setOnClickListener((view) -> {
            if (mTarget == null || resSelectListener == null) {
                return;
            }

            LogManager.i("PlayerControl mTarget.start()");
            resSelectListener.resType(0);
            hideUI(fullVideoPlayer_wifiAlert);

            mTarget.start();
        });

        fullVideoPlayer_confirmLow.setOnClickListener((view) -> {
            if (mTarget == null || resSelectListener == null) {
                return;
            }

            LogManager.i("PlayerControl mTarget.start()");
            resSelectListener.resType(1);
            hideUI(fullVideoPlayer_wifiAlert);

            mTarget.start();
        });

    }


    @Override
    public void onStatePlaybackCompleted() {
        fullVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
        img_fullVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
        hideUI(fullVideoPlayer_loading, fullVideoPlayer_alert);
        showUI(fullVideoPlayer_playBtn, layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
        seekBar_fullVideoPlayer_progress.setProgress(100);
        if (listener != null) {
            listener.onCompleted();
        }

        Map<String, String> params = new HashMap<>();
        params.put("videoRelationType", "" + videoRelationType);
        params.put("videoRelationId", "" + videoRelationId);
        params.put("videoParentId", "" + videoParentId);
        params.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        // Completion analytics event, timestamped with the formatted current time under
        // `completedTime`.
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", params);

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent != 0) {
            seekBar_fullVideoPlayer_progress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");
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
        MediaPlayerManager.instance().startProgressTimer();
        startDismissTask();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }
        if (MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PLAYING &&
                MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PAUSED)
            return;
        // Converts the 0–100 progress into a position on the manager's duration scale. Example:
        // progress 25 with duration 200000 gives 0.25 × 200000 = 50000.
        long time = (long) (seekBar.getProgress() * 1.0 / 100.0 * MediaPlayerManager.instance().getDuration());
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
        // Posted so the views are updated on this view's message queue. The seek bar takes the
        // percent, and both labels take formatted times.
        post(new Runnable() {
            @Override
            public void run() {

                seekBar_fullVideoPlayer_progress.setProgress(progress);
                tv_fullVideoPlayer_curTime.setText(Utils.stringForTime(position));
                tv_fullVideoPlayer_totalTime.setText(Utils.stringForTime(duration));


                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label, so it previews the target time before release.
        // Example: progress 50 with duration 90000 shows 50 × 90000 / 100 = 45000; the long
        // duration keeps the product from overflowing.
        if (fromUser) {
            long duration = MediaPlayerManager.instance().getDuration();
            tv_fullVideoPlayer_curTime.setText(Utils.stringForTime(progress * duration / 100));
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDismissTask();
    }

    /**
     * Delay, in milliseconds, before the overlays auto-hide.
     */
    private static final long autoDismissTime = 3000;

    /**
     * Hides overlays only if this panel's target is the manager's current video view and it is
     * playing. A paused player, or a panel whose player is not current, keeps its controls
     * visible.
     */
    private Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget && //判断当前的控制器的VideoView是否是正在播放的VideoView
                    MediaPlayerManager.instance().isPlaying()) {
                hideUI(fullVideoPlayer_playBtn, fullVideoPlayer_cover, fullVideoPlayer_loading, fullVideoPlayer_alert,
                        layout_fullVideoPlayer_topLayout, layout_fullVideoPlayer_bottomLayout);
            }
        }
    };

    /**
     * Cancelling first ensures at most one task is queued, so repeated calls restart the
     * three-second window rather than stacking hides.
     */
    private void startDismissTask() {
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    /**
     * `getHandler` returns null while the view is not attached; the removal is then skipped.
     */
    private void cancelDismissTask() {
        Handler handler = getHandler();
        if (handler != null && mDismissTask != null) {
            handler.removeCallbacks(mDismissTask);
        }
    }


    /**
     * 进入第二屏 (全屏 二屏 | 小屏)
     */
    @Override
    public void onEnterSecondScreen() {

        if (mTarget != null && mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {

            hideUI(img_fullVideoPlayer_fullScreenBtn);

        }

        showUI(img_fullVideoPlayer_goBack);
        SynchronizeViewState();

    }

    /**
     * 退出第二屏 (全屏| 小屏 ,退二屏)
     */
    @Override
    public void onExitSecondScreen() {

        if (mTarget != null && mTarget.getWindowType() != VideoView.WindowType.TINY) {

            img_fullVideoPlayer_goBack.setVisibility(GONE);

        }

        SynchronizeViewState();

    }

    @Override
    protected int getResourceId() {
        return R.layout.view_videoplayer_fullcontrol;
    }

    /**
     * Hides the centre play button in both branches. The loading spinner is added only when the
     * manager is neither PLAYING nor PAUSED. The title is then copied from the parent panel's
     * `tvTitle` view, or cleared to empty if that view or its text is missing.
     */
    public void SynchronizeViewState() {

        if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING ||
                MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PAUSED) {

            hideUI(fullVideoPlayer_playBtn);

        } else {

            showUI(fullVideoPlayer_loading);
            hideUI(fullVideoPlayer_playBtn);

        }


        if (mTarget != null && mTarget.getParentVideoView() != null && mTarget.getParentVideoView().getControlPanel() != null) {


            if (tv_fullVideoPlayer_title != null) {

                TextView title = (TextView) mTarget.getParentVideoView().getControlPanel()
                        .findViewById(R.id.tvTitle);

                tv_fullVideoPlayer_title.setText((title != null && title.getText() != null) ? title.getText() : "");

            }
        }


    }

}
