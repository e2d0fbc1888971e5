/*
 * Drives the overlay on a video in a list, built on the artplayer AbsControlPanel base: it looks
 * up the layout's child views, takes clicks on the container, the centre play/pause button and two
 * data-network choice buttons, and shows or hides the loading, cover, button and alert views as
 * player state callbacks arrive. A single Runnable posted with a delay hides those views while the
 * bound video keeps playing, and clicks cancel and repost it. Player events are passed to an
 * optional VideoPlayerListener. Completion and idle send statistics events tagged with three
 * relation strings, which the caller sets before playback.
 */
package com.calnonor.app.videoplayer.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
 * des:列表视频自定义播放器控制面板
 */
public class ListVideoPlayerControl extends AbsControlPanel {

    private AppCompatImageView listVideoPlayer_cover;
    private LinearLayout listVideoPlayer_loading;
    private AppCompatImageView listVideoPlayer_playBtn;
    private ProgressBar listVideoPlayer_playProgress;
    private LinearLayout listVideoPlayer_alert;
    private AppCompatTextView listVideoPlayer_alertContent;
    private AppCompatTextView listVideoPlayer_alertConfirm;
    private RelativeLayout layout_listVideoPlayer;
    //流量提醒
    private LinearLayout listVideoPlayer_wifiAlert;
    private AppCompatTextView listVideoPlayer_confirmHigh;
    private AppCompatTextView listVideoPlayer_confirmLow;

    /**
     * Delay in milliseconds before mDismissTask hides the overlay, so 2000 is two seconds after
     * the last restart of the timer.
     */
    private final long autoDismissTime = 2000L;

    /**
     * These three values are read only when building statistics maps; a null value is joined to ""
     * there and so is sent as the text "null".
     */
    private String videoRelationType;
    private String videoRelationId;
    private String videoParentId;

    /**
     * Optional; every use below checks it for null first.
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

    public VideoPlayerListener getListener() {
        return listener;
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public ListVideoPlayerControl(Context context) {
        super(context);
    }

    public ListVideoPlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVideoPlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_videoplayer_listcontrol;
    }

    @Override
    protected void init(Context context) {
        // Looks up each child by id and makes this panel the click handler for the container, the
        // centre button and both data-network buttons; showWifiAlert later replaces the handlers
        // of the last two.
        super.init(context);
        layout_listVideoPlayer = (RelativeLayout) findViewById(R.id.layout_listVideoPlayer);
        listVideoPlayer_cover = (AppCompatImageView) findViewById(R.id.listVideoPlayer_cover);
        listVideoPlayer_loading = (LinearLayout) findViewById(R.id.listVideoPlayer_loading);
        listVideoPlayer_playBtn = (AppCompatImageView) findViewById(R.id.listVideoPlayer_playBtn);
        listVideoPlayer_playProgress = (ProgressBar) findViewById(R.id.listVideoPlayer_playProgress);
        listVideoPlayer_alert = (LinearLayout) findViewById(R.id.listVideoPlayer_alert);
        listVideoPlayer_alertContent = (AppCompatTextView) findViewById(R.id.listVideoPlayer_alertContent);
        listVideoPlayer_alertConfirm = (AppCompatTextView) findViewById(R.id.listVideoPlayer_alertConfirm);

        layout_listVideoPlayer.setOnClickListener(this);
        listVideoPlayer_playBtn.setOnClickListener(this);

        listVideoPlayer_wifiAlert = (LinearLayout) findViewById(R.id.listVideoPlayer_wifiAlert);
        listVideoPlayer_confirmHigh = (AppCompatTextView) findViewById(R.id.listVideoPlayer_confirmHigh);
        listVideoPlayer_confirmLow = (AppCompatTextView) findViewById(R.id.listVideoPlayer_confirmLow);

        listVideoPlayer_confirmHigh.setOnClickListener(this);
        listVideoPlayer_confirmLow.setOnClickListener(this);
        //播放中点击时重新计时自动隐藏
        this.setOnClickListener((view) -> {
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
        // The pending hide is cancelled first and reposted at the end, but the early returns when
        // mTarget is null skip the repost and leave no hide pending.
        cancelDismissTask();
        if (v == layout_listVideoPlayer) {
            if (mTarget == null) return;
            // While this video plays, a container tap only reveals the button; in any other case
            // (paused, another video current, not started) it starts playback instead.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                showUI(listVideoPlayer_playBtn);
            } else {
                mTarget.start();
            }
        } else if (v == listVideoPlayer_playBtn) {
            if (mTarget == null) return;
            // The button is hidden at once, while its icon change is posted to the view's message
            // queue rather than set directly.
            hideUI(listVideoPlayer_playBtn);
            // Toggles playback: pausing shows the play icon and calls onPause; starting shows the
            // pause icon and calls onReplay. If the player then reports the paused state,
            // onStatePaused calls onPause a second time.
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();
                post(new Runnable() {
                    @Override
                    public void run() {
                        listVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
                    }
                });
                //点击暂停
                if (listener != null)
                    listener.onPause();
            } else {
                mTarget.start();
                post(new Runnable() {
                    @Override
                    public void run() {
                        listVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
                    }
                });
                //点击播放
                if (listener != null)
                    listener.onReplay();
            }
        }
        startDismissTask();
    }

    @Override
    public void onStatePlaying() {
        // The pause icon is set while the button is hidden, so a later tap on the container
        // reveals it with the right icon; the auto-hide timer starts here.
        listVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_pause_btn);
        hideUI(listVideoPlayer_loading, listVideoPlayer_cover, listVideoPlayer_playBtn, listVideoPlayer_alert);
        startDismissTask();

        if (listener != null)
            listener.onPlay();
    }

    @Override
    public void onStatePaused() {
        // No hide is posted here, and a hide already pending skips its work because it checks that
        // the player is still playing, so the play button stays visible while paused.
        listVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_play_btn);
        showUI(listVideoPlayer_playBtn);
        if (listener != null)
            listener.onPause();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onStatePlaybackCompleted() {
        try {
            // A ProgressBar's default maximum is 100, so this fills the bar unless the layout sets
            // another maximum. View errors are logged and swallowed so that the listener call and
            // the statistics event below still run.
            listVideoPlayer_playProgress.setProgress(100);
            listVideoPlayer_playBtn.setImageResource(R.drawable.icon_video_player_replay_btn);
            hideUI(listVideoPlayer_loading, listVideoPlayer_alert);
            showUI(listVideoPlayer_playBtn);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(getClass().getSimpleName() + "\n" + e.getMessage());
        }

        if (listener != null)
            listener.onCompleted();

        //播放完成
        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns a null field into the string "null" instead of storing a null value.
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onStateIdle() {
        // Sends the same event name as completion, telling the two cases apart only by the
        // releaseTime key where completion uses completedTime.
        super.onStateIdle();
        Map<String, String> map = new HashMap<>();
        map.put("videoRelationType", "" + videoRelationType);
        map.put("videoRelationId", "" + videoRelationId);
        map.put("videoParentId", "" + videoParentId);
        map.put("releaseTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
        new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", map);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A report of 0 is skipped, so it never clears buffered progress already shown.
        if (percent != 0) {
            listVideoPlayer_playProgress.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onStatePreparing() {
        showUI(listVideoPlayer_loading);
    }

    @Override
    public void onStatePrepared() {
        hideUI(listVideoPlayer_loading);
    }

    @Override
    public void onProgressUpdate(final int progress, final long position, final long duration) {
        // Posted to the view's queue, so the bar update and listener.onProgress run on the thread
        // that owns the view, whatever thread sends the callback.
        post(new Runnable() {
            @Override
            public void run() {
                listVideoPlayer_playProgress.setProgress(progress);
                if (listener != null)
                    listener.onProgress(progress);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes a pending hide so that it does not run after the view leaves the window.
        super.onDetachedFromWindow();
        cancelDismissTask();
    }

    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            // Hides only if the manager's current view is still this panel's target and is
            // playing; for example, if the user pauses within the two seconds, the play button
            // stays visible.
            if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget && MediaPlayerManager.instance().isPlaying()) {
                hideUI(listVideoPlayer_loading, listVideoPlayer_cover, listVideoPlayer_playBtn, listVideoPlayer_alert);
            }
        }
    };

    private void startDismissTask() {
        // Cancelling before posting keeps at most one hide pending, so repeated taps push the
        // deadline back instead of queuing several hides.
        cancelDismissTask();
        postDelayed(mDismissTask, autoDismissTime);
    }

    private void cancelDismissTask() {
        // getHandler returns null while the view is detached; then nothing is removed.
        Handler handler = getHandler();
        if (handler != null && mDismissTask != null) {
            handler.removeCallbacks(mDismissTask);
        }
    }

    @Override
    public void onStateError() {
        hideUI(listVideoPlayer_loading, listVideoPlayer_cover, listVideoPlayer_playBtn);
        showUI(listVideoPlayer_alert);
        // Each error installs a new retry handler on the confirm text. A retry hides the alert and
        // calls start again, but only when a target is bound.
        listVideoPlayer_alertContent.setText("当前网络环境异常，是否再次尝试？");
        listVideoPlayer_alertConfirm.setText("再试一下");
        listVideoPlayer_alertConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次请求
                if (mTarget != null) {
                    hideUI(listVideoPlayer_alert);
                    mTarget.start();
                }
            }
        });
    }

    /**
     * Hides the other overlay views and shows the data-network prompt, then sets handlers that
     * pass 0 for the high choice and 1 for the low choice to resSelectListener before starting
     * playback. If mTarget or resSelectListener is null, a tap does nothing and the prompt stays
     * on screen.
     */
    public void showWifiAlert(BasicVideoView.ResSelectListener resSelectListener) {
        hideUI(listVideoPlayer_loading, listVideoPlayer_cover, listVideoPlayer_playBtn, listVideoPlayer_alert);
        showUI(listVideoPlayer_wifiAlert);

        listVideoPlayer_confirmHigh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("PlayerControl OnClick listVideoPlayer_confirmHigh");
                if (mTarget != null && resSelectListener != null) {
                    resSelectListener.resType(0);
                    hideUI(listVideoPlayer_wifiAlert);
                    mTarget.start();
                }
            }
        });
        listVideoPlayer_confirmLow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("PlayerControl OnClick listVideoPlayer_confirmLow");
                if (mTarget != null && resSelectListener != null) {
                    resSelectListener.resType(1);
                    hideUI(listVideoPlayer_wifiAlert);
                    mTarget.start();
                }
            }
        });
    }

    //视频播放界面的中部主按钮【播放按钮】
    public void hideCenterMainButton() {
        // Changes only visibility; the icon keeps whatever the last state callback or click set.
        hideUI(listVideoPlayer_playBtn);
    }

    public void showCenterMainButton() {
        showUI(listVideoPlayer_playBtn);
    }
}
