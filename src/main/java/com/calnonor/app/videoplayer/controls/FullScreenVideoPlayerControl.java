/*
 * Drives the full-screen player's overlay. It inflates a layout and routes taps on its views to
 * one onClick and drags on the seek bar to the SeekBar callbacks. It reacts to player-state
 * callbacks from AbsControlPanel by showing or hiding the cover, loading, alert and top and bottom
 * bars. Playback commands go through mTarget and the MediaPlayerManager singleton. A delayed
 * Runnable hides the controls three seconds after playback starts, after a click or after a drag,
 * and each of these cancels and reposts it. Progress, play, pause and completion are forwarded to
 * an optional VideoPlayerListener, and the idle and completion states send analytics events built
 * from the three relation strings.
 */
package com.calnonor.app.videoplayer.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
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

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.Utils;
import org.salient.artplayer.VideoView;

/**
 * 用于全屏播放器的各组件控制
 */
public class FullScreenVideoPlayerControl extends AbsControlPanel {

    /* 播放器总布局 */
    private RelativeLayout layout_fullScreenVideoPlayer;
    /* 视频封面 */
    private AppCompatImageView fullScreenVideoPlayer_cover;
    /* 视频播放按钮 */
    private AppCompatImageView fullScreenVideoPlayer_playBtn;
    /* 视频加载图标 */
    private LinearLayout fullScreenVideoPlayer_loading;
    /* 视频异常后的弹窗提示布局 */
    private LinearLayout fullScreenVideoPlayer_alert;
    /* 视频异常后的弹窗提示文案 */
    private AppCompatTextView fullScreenVideoPlayer_alertContent;
    /* 视频异常后的弹窗提示按钮 */
    private AppCompatTextView fullScreenVideoPlayer_alertConfirm;
    /* 播放器顶部布局 */
    private LinearLayout layout_fullScreenVideoPlayer_topLayout;
    /* 视频标题 */
    private AppCompatTextView tv_fullScreenVideoPlayer_title;
    /* 返回按钮 */
    private AppCompatImageView img_fullScreenVideoPlayer_goBack;
    /* 播放器底部布局 */
    private RelativeLayout layout_fullScreenVideoPlayer_bottomLayout;
    /* 播放器播放按钮 */
    private AppCompatImageView img_fullScreenVideoPlayer_playBtn;
    /* 全屏按钮 */
    private AppCompatImageView img_fullScreenVideoPlayer_fullScreenBtn;
    /* 当前播放时间进度 */
    private AppCompatTextView tv_fullScreenVideoPlayer_curTime;
    /* 视频总时长 */
    private AppCompatTextView tv_fullScreenVideoPlayer_totalTime;
    /* 播放器下方比例进度条 */
    private SeekBar seekBar_fullScreenVideoPlayer_progress;
    /* 公共监听 */
    private VideoPlayerListener listener;
    /* 视频提示弹窗布局 */
    private LinearLayout fullScreenVideoPlayer_wifiAlert;
    /* 高清按钮 */
    private AppCompatButton fullScreenVideoPlayer_confirmHigh;
    /* 标清按钮 */
    private AppCompatButton fullScreenVideoPlayer_confirmLow;

    /* 以下为数据统计相关 */
    private String videoRelationType;
    /**
     * These identifiers are read only when the analytics maps are built. Because each is
     * concatenated with an empty string, a value that was never set is sent as the text "null".
     */
    private String videoRelationId;
    private String videoParentId;

    /**
     * Delay in milliseconds passed to postDelayed: 3 * 1000 = 3000.
     */
    private final long autoDismissTime = 3 * 1000;

    /**
     * Hides the overlay only if this panel's target is still the manager's current video view and
     * playback is running. A post that fires after the view has been switched, or after a pause,
     * therefore leaves the controls visible.
     */
    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget) {
                if (MediaPlayerManager.instance().isPlaying()) {
                    hideUI(fullScreenVideoPlayer_playBtn, fullScreenVideoPlayer_cover,
                            fullScreenVideoPlayer_loading, fullScreenVideoPlayer_alert,
                            layout_fullScreenVideoPlayer_topLayout, layout_fullScreenVideoPlayer_bottomLayout);
                }
            }
        }
    };

    /**
     * Every constructor defers to AbsControlPanel. The view fields stay null until init looks them
     * up.
     */
    public FullScreenVideoPlayerControl(Context context) {
        super(context);
    }

    public FullScreenVideoPlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoPlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置监听，用于播放、暂停、播放进度等信息的回调
     */
    public void setListener(VideoPlayerListener listener) {
        // May stay null; every callback site checks it before calling.
        this.listener = listener;
    }

    /**
     * 获取公共监听
     */
    public VideoPlayerListener getListener() {
        return listener;
    }

    /**
     * 设置视频产品类型
     */
    public void setVideoRelationType(String videoRelationType) {
        // This and the two setters below should be called before playback reaches idle or
        // completion, because those are the only places the values are read.
        this.videoRelationType = videoRelationType;
    }

    /**
     * 设置视频ID
     */
    public void setVideoRelationId(String videoRelationId) {
        this.videoRelationId = videoRelationId;
    }

    /**
     * 设置视频父产品ID
     */
    public void setVideoParentId(String videoParentId) {
        this.videoParentId = videoParentId;
    }

    /**
     * Calls showUI or hideUI on the back button and returns this so the call can be chained. The
     * button field is filled in init, so that must have run first.
     */
    public FullScreenVideoPlayerControl isShowGoBackBtn(boolean isShow) {
        if(isShow) {
            showUI(img_fullScreenVideoPlayer_goBack);
        } else {
            hideUI(img_fullScreenVideoPlayer_goBack);
        }
        return this;
    }

    @Override
    protected int getResourceId() {
        // The layout used by the base panel; it must contain every id that init looks up.
        return R.layout.view_videoplayer_fullscreencontrol;
    }

    @Override
    protected void init(Context context) {
        // The base init runs first so that the layout from getResourceId exists before the
        // findViewById calls.
        super.init(context);
        // 播放器总布局
        layout_fullScreenVideoPlayer = findViewById(R.id.layout_fullScreenVideoPlayer);

        fullScreenVideoPlayer_cover = findViewById(R.id.fullScreenVideoPlayer_cover);
        fullScreenVideoPlayer_playBtn = findViewById(R.id.fullScreenVideoPlayer_playBtn);
        fullScreenVideoPlayer_loading = findViewById(R.id.fullScreenVideoPlayer_loading);

        // 视频加载异常信息，按钮
        fullScreenVideoPlayer_alert = findViewById(R.id.fullScreenVideoPlayer_alert);
        fullScreenVideoPlayer_alertContent = findViewById(R.id.fullScreenVideoPlayer_alertContent);
        fullScreenVideoPlayer_alertConfirm = findViewById(R.id.fullScreenVideoPlayer_alertConfirm);

        layout_fullScreenVideoPlayer_topLayout = findViewById(R.id.layout_fullScreenVideoPlayer_topLayout);
        layout_fullScreenVideoPlayer_bottomLayout = findViewById(R.id.layout_fullScreenVideoPlayer_bottomLayout);

        tv_fullScreenVideoPlayer_title = findViewById(R.id.tv_fullScreenVideoPlayer_title);
        img_fullScreenVideoPlayer_goBack = findViewById(R.id.img_fullScreenVideoPlayer_goBack);
        img_fullScreenVideoPlayer_playBtn = findViewById(R.id.img_fullScreenVideoPlayer_playBtn);
        img_fullScreenVideoPlayer_fullScreenBtn = findViewById(R.id.img_fullScreenVideoPlayer_fullScreenBtn);

        tv_fullScreenVideoPlayer_curTime = findViewById(R.id.tv_fullScreenVideoPlayer_curTime);
        tv_fullScreenVideoPlayer_totalTime = findViewById(R.id.tv_fullScreenVideoPlayer_totalTime);
        seekBar_fullScreenVideoPlayer_progress = findViewById(R.id.seekBar_fullScreenVideoPlayer_progress);

        // 添加点击事件监听
        layout_fullScreenVideoPlayer.setOnClickListener(this);
        // Drags are handled by onStartTrackingTouch, onStopTrackingTouch and onProgressChanged in
        // this class.
        seekBar_fullScreenVideoPlayer_progress.setOnSeekBarChangeListener(this);
        fullScreenVideoPlayer_playBtn.setOnClickListener(this);
        img_fullScreenVideoPlayer_goBack.setOnClickListener(this);
        img_fullScreenVideoPlayer_playBtn.setOnClickListener(this);
        img_fullScreenVideoPlayer_fullScreenBtn.setOnClickListener(this);
        // onStateError later replaces this listener with its own retry handler, so after an error
        // the alertConfirm branch of onClick is no longer reached from this button.
        fullScreenVideoPlayer_alertConfirm.setOnClickListener(this);

        // 分辨率选择弹窗
        fullScreenVideoPlayer_wifiAlert = findViewById(R.id.fullScreenVideoPlayer_wifiAlert);
        // The quality buttons get click listeners only in showWifiAlert, each time it is called.
        fullScreenVideoPlayer_confirmHigh = findViewById(R.id.fullScreenVideoPlayer_confirmHigh);
        fullScreenVideoPlayer_confirmLow = findViewById(R.id.fullScreenVideoPlayer_confirmLow);

        // 视频底部功能按钮自动消失功能
        setOnClickListener(v -> {
            // A tap on the panel itself only restarts the hide countdown, and only while this
            // target is current and the manager reports PLAYING.
            if (mTarget == null) return;
            if (!mTarget.isCurrentPlaying()) return;
            if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                cancelDismissTask();
                startDismissTask();
            }

        });
    }

    @Override
    public void onClick(View v) {
        // The timer is cancelled here and reposted at the end. Branches that return early because
        // mTarget is null leave it cancelled.
        cancelDismissTask();
        if (v == layout_fullScreenVideoPlayer) { // 播放器总布局
            LogManager.i("layout_fullScreenVideoPlayer be clicked!");
            if (mTarget == null) return;
            // A tap on the surface while playing reveals the play button and both bars; otherwise
            // it starts playback.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(fullScreenVideoPlayer_playBtn, layout_fullScreenVideoPlayer_topLayout,
                        layout_fullScreenVideoPlayer_bottomLayout);
            } else {
                mTarget.start();
            }

        } else if (v == fullScreenVideoPlayer_playBtn || v == img_fullScreenVideoPlayer_playBtn) { // 播放按钮
            if (mTarget == null) return;
            // Toggles between pause and start. The icon swaps are posted to the message queue, so
            // they run after the call returns. The state callbacks below set the same icons.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();

                // 设置按钮状态
                post(() -> {
                    fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
                    img_fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
                });

            } else {
                mTarget.start();
                // 设置按钮状态
                post(() -> {
                    fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
                    img_fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_pausebtn);
                });
            }

            // 退出全屏或小窗
        } else if (v == img_fullScreenVideoPlayer_fullScreenBtn || v == img_fullScreenVideoPlayer_goBack) {
            if (mTarget == null) return;
            // Only the full-screen and tiny window types are handled; any other window type does
            // nothing here.
            if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                mTarget.exitFullscreen();
            } else if (mTarget.getWindowType() == VideoView.WindowType.TINY) {
                mTarget.exitTinyWindow();
            }

            // 网络异常弹框
        } else if (v == fullScreenVideoPlayer_alertConfirm) {
            if (mTarget == null) return;
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(fullScreenVideoPlayer_playBtn, layout_fullScreenVideoPlayer_topLayout,
                        layout_fullScreenVideoPlayer_bottomLayout);
            } else {
                mTarget.start();
            }
            // Hides only the confirm button; the surrounding alert layout stays as it was.
            hideUI(fullScreenVideoPlayer_alertConfirm);
        }

        // 每次点击后都重新开始自动隐藏计时
        startDismissTask();
    }

    @Override
    public void onStateIdle() {
        // Resets to the cover with the large play button and hides the bars, the spinner and the
        // alert.
        hideUI(layout_fullScreenVideoPlayer_topLayout, layout_fullScreenVideoPlayer_bottomLayout,
                fullScreenVideoPlayer_loading, fullScreenVideoPlayer_alert);
        showUI(fullScreenVideoPlayer_cover, fullScreenVideoPlayer_playBtn);
        if (mTarget != null) {
            VideoView parentVideoView = mTarget.getParentVideoView();
            if(parentVideoView != null) {
                parentVideoView.getControlPanel();
            }
        }

        // 视频播放完毕统计
        HashMap<String, String> map = new HashMap<String, String>();
        // Uses the same event name as onStatePlaybackCompleted, but records the time under
        // "releaseTime" instead of "completedTime". The timestamp is formatted by
        // TimeProcessingUtils.
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onStatePlaying() {
        // Both play buttons switch to their pause icons. The overlay is then cleared and the 3000
        // ms hide countdown begins.
        fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        img_fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_pausebtn);
        hideUI(fullScreenVideoPlayer_loading, fullScreenVideoPlayer_cover,
                fullScreenVideoPlayer_playBtn, fullScreenVideoPlayer_alert);
        startDismissTask();

        if(listener != null) {
            listener.onPlay();
        }
    }
    @Override
    public void onStatePaused() {
        fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        img_fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
        // No countdown is started here, and a pending mDismissTask does nothing while the manager
        // reports not playing, so the controls remain shown.
        showUI(fullScreenVideoPlayer_playBtn);

        if(listener != null) {
            listener.onPause();
        }
    }
    @Override
    public void onStatePlaybackCompleted() {
        // The large button gets the replay icon, while the bottom button gets the plain play icon.
        fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
        img_fullScreenVideoPlayer_playBtn.setImageResource(R.drawable.img_video_player_playbtn);
        hideUI(fullScreenVideoPlayer_loading, fullScreenVideoPlayer_alert);
        showUI(fullScreenVideoPlayer_playBtn, layout_fullScreenVideoPlayer_topLayout,
                layout_fullScreenVideoPlayer_bottomLayout);
        // Forces the bar to full on the 0–100 scale used by onStopTrackingTouch, even if the last
        // progress update fell short.
        seekBar_fullScreenVideoPlayer_progress.setProgress(100);

        if(listener != null) {
            listener.onCompleted();
        }

        // 视频播放完毕统计
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A report of 0 is ignored, so the secondary buffer bar is never reset to empty by this
        // callback.
        if (percent != 0) {
            seekBar_fullScreenVideoPlayer_progress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");
        // Stops the manager's progress timer so onProgressUpdate does not move the thumb under the
        // finger. The countdown is cancelled so the bar cannot hide mid-drag.
        MediaPlayerManager.instance().cancelProgressTimer();
        cancelDismissTask();
        // Walks every ancestor and asks it not to intercept touches, so a scrolling parent cannot
        // take over the horizontal drag.
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(true);
            vpdown = vpdown.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ");
        // Restarts the progress timer and the countdown, then releases every ancestor's intercept
        // lock that was taken at drag start.
        MediaPlayerManager.instance().startProgressTimer();
        startDismissTask();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }

        // 当不是播放状态或者暂停状态，则不允许拖拽
        if(MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PLAYING
                && MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PAUSED) {
            return;
        }

        // Maps the 0–100 bar onto the duration in floating point. For example, progress 40 with a
        // duration of 120000 gives 0.4 × 120000 = 48000, cast to long.
        long time = (long) (seekBar.getProgress() * 1.0 / 100 * MediaPlayerManager.instance().getDuration());
        MediaPlayerManager.instance().seekTo(time);
        LogManager.i("seekTo " + time + " [" + this.hashCode() + "] ");
    }

    @Override
    public void onStatePreparing() {
        showUI(fullScreenVideoPlayer_loading);
    }

    @Override
    public void onStatePrepared() {
        hideUI(fullScreenVideoPlayer_loading, fullScreenVideoPlayer_cover);
    }

    @Override
    public void onProgressUpdate(final int progress, final long position, final long duration) {
        // The new values are applied through post, which runs them on the UI thread's queue. The
        // listener receives the same 0–100 progress value.
        post(new Runnable() {
            @Override
            public void run() {
                seekBar_fullScreenVideoPlayer_progress.setProgress(progress);
                tv_fullScreenVideoPlayer_curTime.setText(Utils.stringForTime(position));
                tv_fullScreenVideoPlayer_totalTime.setText(Utils.stringForTime(duration));

                if(listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label. Because duration is a long, progress × duration
        // is computed before dividing by 100, so 25 with 200000 gives 5000000 / 100 = 50000
        // without truncating to zero.
        if(fromUser){
            long duration = MediaPlayerManager.instance().getDuration();
            tv_fullScreenVideoPlayer_curTime.setText(Utils.stringForTime(progress * duration / 100));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending hide task so it cannot fire on a panel that is no longer attached.
        cancelDismissTask();
    }

    private void startDismissTask() {
        // Cancelling first ensures at most one hide task is queued, so repeated calls restart the
        // three seconds rather than stacking.
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    private void cancelDismissTask() {
        // getHandler returns null while the view is not attached; in that case nothing is removed.
        Handler handler = getHandler();
        if (handler != null && mDismissTask != null) {
            handler.removeCallbacks(mDismissTask);
        }
    }

    @Override
    public void onStateError() {
        // Shows the retry alert with both bars and hides the cover, the spinner and the play
        // button.
        hideUI(fullScreenVideoPlayer_loading, fullScreenVideoPlayer_cover, fullScreenVideoPlayer_playBtn);

        showUI(fullScreenVideoPlayer_alert, layout_fullScreenVideoPlayer_topLayout, layout_fullScreenVideoPlayer_bottomLayout);
        fullScreenVideoPlayer_alertContent.setText("当前网络环境异常，是否再次尝试？");
        fullScreenVideoPlayer_alertConfirm.setText("再试一下");
        // Replaces the confirm listener that init set. A retry hides the whole alert and calls
        // start, and does nothing while mTarget is null.
        fullScreenVideoPlayer_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(fullScreenVideoPlayer_alert);
                    mTarget.start();
                }
            }
        });
    }


    /**
     * 创建分辨率选择界面
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {

        // Shows the quality prompt with both bars. Each call installs fresh listeners that capture
        // the given resSelectListener.
        hideUI(fullScreenVideoPlayer_loading, fullScreenVideoPlayer_cover, fullScreenVideoPlayer_playBtn, fullScreenVideoPlayer_alert);
        showUI(fullScreenVideoPlayer_wifiAlert, layout_fullScreenVideoPlayer_topLayout, layout_fullScreenVideoPlayer_bottomLayout);

        fullScreenVideoPlayer_confirmHigh.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                // Passes 0 for the high-definition button and 1 for the standard button, then
                // hides the prompt and starts playback. Nothing happens if mTarget or
                // resSelectListener is null.
                resSelectListener.resType(0);
                hideUI(fullScreenVideoPlayer_wifiAlert);
                mTarget.start();
            }
        });

        fullScreenVideoPlayer_confirmLow.setOnClickListener(view -> {
            if (mTarget != null && resSelectListener != null) {
                LogManager.i("PlayerControl mTarget.start()");
                resSelectListener.resType(1);
                hideUI(fullScreenVideoPlayer_wifiAlert);
                mTarget.start();
            }
        });
    }
}
