/*
 * Plays one video file, whose path comes from the launch parcel, in a ConditionVideoView, looping,
 * with a SeekBar that follows playback. initView sets the path and the listeners. Once the player
 * is prepared, the seek bar's maximum is set from the duration, a runnable starts polling the
 * position every 100 ms, and the placeholder is hidden when the first frame is drawn. Resume and
 * pause start and pause the player that VideoViewManager holds under "VCOSER_VIDEO_LIST". Destroy
 * stops the polling and releases every player the manager holds.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.Pia_Video_CompleteView;
import com.dueeeke.videocontroller.component.Pia_Video_PrepareView;
import com.dueeeke.videocontroller.component.SimpleProgressView;
import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;
import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.ui.base.Base_VideoActivity;
import com.calnonor.app.ui.modelling.activity.capture.utils.ConditionVideoView;

public class Act_Capture_PlayVideo extends Base_VideoActivity implements View.OnClickListener, AliParamWarehouse {
    /**
     * Path or URI of the video, passed straight to setVideoPath.
     */
    private String openVideo;
    private AvatarSelfieResponse avatarSelfieResponse;
    private RelativeLayout placeholder;
    private ConditionVideoView videoView;
    private SeekBar mSeekBar;
    /**
     * While this is true, the polling runnable stops writing to the seek bar.
     */
    private boolean isSeekBarProgress = false;
    /**
     * The clip length in milliseconds as reported after prepare. It is cast to int to become the
     * seek bar's maximum.
     */
    private float MAX_PROGRESS;
    /**
     * The no-argument Handler is bound to the thread that builds the activity, so the runnable
     * runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private AppCompatImageView img_play_back;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            openVideo = baseIntent_carryData.getOpenVideo();
            avatarSelfieResponse = baseIntent_carryData.getAvatarSelfieResponse();
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Updates happen only while the video is playing and the bar is not being held, and
            // the value is in milliseconds, the same unit as the maximum.
            if (videoView.isPlaying() && !isSeekBarProgress) {
                int progress = videoView.getCurrentPosition();
                mSeekBar.setProgress(progress);
            }
            // The runnable re-posts itself every 100 ms, about ten updates a second, until
            // onDestroy removes it.
            handler.postDelayed(runnable, 100);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_capture_play_video;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.videoView);
        placeholder = findViewById(R.id.placeholder);
        img_play_back = (AppCompatImageView) findViewById(R.id.img_play_back);
        videoView.setVideoPath(openVideo);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        videoView.requestFocus();
        // The colour has zero alpha, so the video view's background is fully transparent.
        videoView.setBackgroundColor(Color.parseColor("#00000000"));
        videoView.seekTo(1);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping makes the player restart the clip when it reaches the end.
                mp.setLooping(true);
                MAX_PROGRESS = videoView.getDuration();
                mSeekBar.setMax((int) MAX_PROGRESS);
                // Polling starts only after prepare, once the duration and position are valid.
                handler.postDelayed(runnable, 0);
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The placeholder stays until a frame has actually been drawn, not just
                        // until the player is prepared.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            placeholder.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
                // Playback starts only after looping, the seek bar and the info listener are all
                // set up.
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mSeekBar.setProgress(0);
                ToastUtil.toastLongMessage("该视频播放完毕！");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_play_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // If nothing is registered under this key, resuming does nothing.
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_play_back) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The runnable is removed first so that it cannot touch videoView after the activity is
        // torn down.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        // releaseAll frees every player the manager holds, not only this screen's.
        VideoViewManager.instance().releaseAll();
    }


    private void initVideoView(VcoserVideoView videoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);//准备播放界面
        prepareView.setRatioListener(ratioListener);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new SimpleProgressView(this));//播放进度界面
        controller.addControlComponent(new Pia_Video_CompleteView(this).setReplayListener(replayListener));//播放完成界面(提供重新播放按钮)
        controller.addControlComponent(new ErrorView(this));//错误界面
        controller.setGestureEnabled(false);   //是否开启滑动调整进度、音量等
        controller.setAdaptCutout(true); //适配刘海屏
        videoView.setVideoController(controller);//设置控制器
        videoView.setCacheEnabled(true);          //是否使用缓存
    }
}
