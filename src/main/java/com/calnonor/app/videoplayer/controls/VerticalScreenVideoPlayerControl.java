/*
 * Control panel for the artplayer library that drives one video view in a vertical layout, showing
 * and hiding the cover, loading, play button and alert overlays as the player reports state
 * changes. Clicks and seek-bar drags are turned into start, pause and seek calls on mTarget and
 * the shared MediaPlayerManager, while exit, more, play, pause, progress and completion events go
 * out through an optional VideoPlayerListener. While playing, a delayed task hides the overlays
 * after autoDismissTime, and user interaction cancels and reposts it. The idle and completed
 * states send statistics events built from the relation type and ids set beforehand.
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

public class VerticalScreenVideoPlayerControl extends AbsControlPanel {
    //布局ID
    private RelativeLayout layout_fullVideoPlayer;
    private AppCompatImageView verticalScreen_quit;
    private AppCompatImageView verticalScreen_more;
    private AppCompatImageView verticalScreen_cover;
    private AppCompatImageView verticalScreen_playBtn;
    private LinearLayout verticalScreen_loading;
    private LinearLayout verticalScreen_alert;
    private AppCompatTextView verticalScreen_alertContent;
    private AppCompatTextView verticalScreen_alertConfirm;
    private RelativeLayout layout_verticalScreen_topLayout;
    /**
     * Primary progress holds the playback percent from onProgressUpdate, and secondary progress
     * holds the buffered percent from onBufferingUpdate.
     */
    private ProgressBar progress_verticalScreen_progress;
    private LinearLayout verticalScreen_wifiAlert;
    private AppCompatButton verticalScreen_confirmHigh;
    private AppCompatButton verticalScreen_confirmLow;

    /**
     * Optional; every call on it is null-checked, so an unset listener just drops the events.
     */
    private VideoPlayerListener listener;

    /**
     * Used only in the statistics maps; since they are joined with "" an unset id is sent as the
     * text "null".
     */
    private String videoRelationType, videoRelationId, videoParentId;

    //UI自动隐藏时间
    private final long autoDismissTime = 3000L;

    //视频播放器控制器监听
    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    //获取视频播放器控制器监听器
    public VideoPlayerListener getListener() {
        return listener;
    }

    //设置视频类型
    public void setVideoRelationType(String videoRelationType) {
        this.videoRelationType = videoRelationType;
    }

    //设置视频Id
    public void setVideoRelationId(String videoRelationId) {
        this.videoRelationId = videoRelationId;
    }

    //设置视频父级Id
    public void setVideoParentId(String videoParentId) {
        this.videoParentId = videoParentId;
    }

    //隐藏中心开始播放按钮
    public void hideCenterMainPlayBtn() {
        hideUI(verticalScreen_playBtn);
    }

    public void showCenterMainPlayBtn() {
        showUI(verticalScreen_playBtn);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public VerticalScreenVideoPlayerControl(Context context) {
        super(context);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public VerticalScreenVideoPlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public VerticalScreenVideoPlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 布局资源ID
     *
     * @return
     */
    @Override
    protected int getResourceId() {
        return R.layout.view_videoplayer_verticalscreencontrol;
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        //绑定布局
        layout_fullVideoPlayer = findViewById(R.id.layout_fullVideoPlayer);
        verticalScreen_quit = findViewById(R.id.verticalScreen_quit);
        verticalScreen_more = findViewById(R.id.verticalScreen_more);
        verticalScreen_cover = findViewById(R.id.verticalScreen_cover);
        verticalScreen_playBtn = findViewById(R.id.verticalScreen_playBtn);
        verticalScreen_loading = findViewById(R.id.verticalScreen_loading);
        verticalScreen_alert = findViewById(R.id.verticalScreen_alert);
        verticalScreen_alertContent = findViewById(R.id.verticalScreen_alertContent);
        verticalScreen_alertConfirm = findViewById(R.id.verticalScreen_alertConfirm);
        layout_verticalScreen_topLayout = findViewById(R.id.layout_verticalScreen_topLayout);
        progress_verticalScreen_progress = findViewById(R.id.progress_verticalScreen_progress);

        // The panel is the click listener for these views, so their taps land in onClick;
        // onStateError later gives the confirm button its own listener, replacing this routing.
        verticalScreen_quit.setOnClickListener(this);
        verticalScreen_more.setOnClickListener(this);
        layout_fullVideoPlayer.setOnClickListener(this);
        verticalScreen_playBtn.setOnClickListener(this);
        verticalScreen_alertConfirm.setOnClickListener(this);

        // A tap on the panel itself only restarts the auto-hide window, and only while this view's
        // target is the current one and the manager reports PLAYING.
        setOnClickListener(view -> {
            if (mTarget == null) return;
            if (!mTarget.isCurrentPlaying()) return;
            if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                cancelDismissTask();
                startDismissTask();

            }
        });

        //wifi提醒
        verticalScreen_wifiAlert = findViewById(R.id.verticalScreen_wifiAlert);
        verticalScreen_confirmHigh = findViewById(R.id.verticalScreen_confirmHigh);
        verticalScreen_confirmLow = findViewById(R.id.verticalScreen_confirmLow);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Cancelling first and reposting at the end makes any click restart the full 3000 ms hide
        // countdown, but the early returns on a null mTarget skip the repost.
        cancelDismissTask();

        // A tap on the background while playing only reveals the play button; otherwise it starts
        // playback.
        if (v == layout_fullVideoPlayer) {
            LogManager.i("layout_fullVideoPlayer be clicked!");
            if (mTarget == null) return;
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(verticalScreen_playBtn);
            } else {
                mTarget.start();
            }
        } else if (v == verticalScreen_playBtn) {
            // Play button toggles: pause when this target is playing, start otherwise.
            if (mTarget == null) return;
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();
                // The icon change is posted to run after the current UI message, and onStatePaused
                // and onStatePlaying set the same icons again.
                post(() -> {
                    verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
                });
            } else {
                mTarget.start();
                post(() -> {
                    verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
                });
            }
        } else if (v == verticalScreen_alertConfirm) {
            // Retry button: resume, or just show the play button if already playing, then hide the
            // button.
            if (mTarget == null) return;
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(verticalScreen_playBtn);
            } else {
                mTarget.start();
            }
            hideUI(verticalScreen_alertConfirm);
        } else if (v == verticalScreen_quit) {
            if (listener != null) listener.onExit();
        } else if (v == verticalScreen_more) {
            if (listener != null) listener.onMore();
        }
        startDismissTask();
    }

    /**
     * 空闲状态
     */
    @Override
    public void onStateIdle() {
        hideUI(verticalScreen_loading, verticalScreen_alert);
        showUI(verticalScreen_cover);
        // Raw Map holding the three ids and a formatted current time, sent as a statistics event
        // on entering idle.
        Map map = new HashMap();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
        umengStatisticsTools.sendEvents("Play_Video_Completed", map);
    }

    /**
     * 正在播放
     */
    @Override
    public void onStatePlaying() {
        // Overlays are hidden and the auto-hide task is scheduled so a later tap that shows the
        // play button fades again.
        verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        hideUI(verticalScreen_loading, verticalScreen_cover, verticalScreen_playBtn, verticalScreen_alert);
        startDismissTask();

        if (listener != null) listener.onPlay();
    }

    /**
     * 暂停
     */
    @Override
    public void onStatePaused() {
        // No dismiss task is started here, so the play button stays visible while paused.
        verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        showUI(verticalScreen_playBtn);

        if (listener != null) listener.onPause();
    }

    /**
     * 播放完成
     */
    @Override
    public void onStatePlaybackCompleted() {
        verticalScreen_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
        hideUI(verticalScreen_loading, verticalScreen_alert);
        showUI(verticalScreen_playBtn);
        // The bar scale is percent, so 100 fills it at the end whatever the last progress update
        // was.
        progress_verticalScreen_progress.setProgress(100);

        if (listener != null) listener.onCompleted();

        Map map = new HashMap();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
        umengStatisticsTools.sendEvents("Play_Video_Completed", map);
    }

    /**
     * 信息
     *
     * @param what
     * @param extra
     */
    @Override
    public void onInfo(int what, int extra) {

    }

    /**
     * 缓冲
     *
     * @param percent
     */
    @Override
    public void onBufferingUpdate(int percent) {
        // A 0 report is ignored, keeping the previous buffered value on the bar.
        if (percent != 0) {
            progress_verticalScreen_progress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogManager.i("bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");
        // Progress ticks are stopped during a drag so onProgressUpdate cannot move the bar under
        // the finger.
        MediaPlayerManager.instance().cancelProgressTimer();
        cancelDismissTask();
        // Every ancestor up to the root is asked not to intercept touches, so a scrolling parent
        // does not take over the drag; onStopTrackingTouch walks the chain again to release them.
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
        // Seeking is done only when the player is PLAYING or PAUSED; in any other state the drag
        // just ends after timers and touch handling are restored.
        if (MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PLAYING &&
                MediaPlayerManager.instance().getPlayerState() != MediaPlayerManager.PlayerState.PAUSED) {
            return;
        }
        // Progress is a percent of duration, computed in double to avoid integer division:
        // progress 25 with duration 240000 gives 0.25 × 240000 = 60000.
        long time = (long) ((seekBar.getProgress() * 1.0 / 100) * MediaPlayerManager.instance().getDuration());
        MediaPlayerManager.instance().seekTo(time);
        LogManager.i("seekTo " + time + " [" + this.hashCode() + "] ");
    }

    /**
     * 加载状态
     */
    @Override
    public void onStatePreparing() {
        showUI(verticalScreen_loading);
    }

    /**
     * 加载完毕
     */
    @Override
    public void onStatePrepared() {
        hideUI(verticalScreen_loading, verticalScreen_cover);
    }

    /**
     * 进度更新
     *
     * @param percent  百分比
     * @param position 当前播放
     * @param duration 总时长
     */
    @Override
    public void onProgressUpdate(final int percent, long position, long duration) {
        // Posting runs the bar and listener update on the view's UI thread, whichever thread
        // reports progress.
        post(new Runnable() {
            @Override
            public void run() {
                progress_verticalScreen_progress.setProgress(percent);
                if (listener != null) listener.onProgress(percent);
            }
        });
    }

    /**
     * 分离销毁
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending hide so it does not run against a detached view.
        cancelDismissTask();
    }

    /**
     * 延迟任务
     */
    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            // Hides only if this panel's target is still the manager's current video and it is
            // still playing, so a paused or replaced player keeps its controls.
            if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget &&
                    MediaPlayerManager.instance().isPlaying()) {
                hideUI(verticalScreen_playBtn, verticalScreen_cover, verticalScreen_loading, verticalScreen_alert);
            }
        }
    };

    /**
     * 开始延时任务
     */
    private void startDismissTask() {
        // Removing the task first keeps at most one hide pending, so repeated calls only push the
        // deadline back.
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    /**
     * 取消延时任务
     */
    private void cancelDismissTask() {
        // getHandler returns null when the view is not attached, and then nothing is removed.
        Handler handler = getHandler();
        if (handler != null && mDismissTask != null) {
            handler.removeCallbacks(mDismissTask);
        }
    }

    /**
     * 错误状态
     */
    @Override
    public void onStateError() {
        hideUI(verticalScreen_loading, verticalScreen_cover, verticalScreen_playBtn);
        showUI(verticalScreen_alert);
        verticalScreen_alertContent.setText("当前网络环境异常，是否再次尝试？");
        verticalScreen_alertConfirm.setText("再试一下");
        // This replaces the confirm button's routing to onClick, so after any error the button
        // only hides the alert and restarts, and does nothing if mTarget is null.
        verticalScreen_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(verticalScreen_alert);
                    mTarget.start();
                }
            }
        });
    }

    /**
     * wifi提示
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {
        hideUI(verticalScreen_loading, verticalScreen_cover, verticalScreen_playBtn, verticalScreen_alert);
        showUI(verticalScreen_wifiAlert);
        // Both buttons report a choice to resSelectListener before starting: the high button
        // passes 0, the low one 1. Neither acts if mTarget or the listener is null, and the alert
        // then stays visible.
        verticalScreen_confirmHigh.setOnClickListener(view -> {
            if (mTarget == null) return;
            if (resSelectListener == null) return;
            LogManager.i("PlayerControl mTarget.start()");
            resSelectListener.resType(0);
            hideUI(verticalScreen_wifiAlert);
            mTarget.start();
        });
        verticalScreen_confirmLow.setOnClickListener(view -> {
            if (mTarget == null) return;
            if (resSelectListener == null) return;
            LogManager.i("PlayerControl mTarget.start()");
            resSelectListener.resType(1);
            hideUI(verticalScreen_wifiAlert);
            mTarget.start();
        });
    }

}
