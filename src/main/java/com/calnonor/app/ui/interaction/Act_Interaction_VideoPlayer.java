/*
 * Plays a preview of an interaction video. It reads the video and its branch list from the
 * INTENT_MODEL extra, attaches a VerticalScreenVideoPlayerControl panel to the BasicVideoView and
 * starts the video's two URLs. When the video has a local .wav voice path, the shared
 * MediaPlayerManager is muted. The recording is then played through a RecordManager each time the
 * control panel reports play, so the voice stands in for the video's own sound. initData and the
 * onPlay callback read the fields set in getCurrentIntent, so that method has to run first.
 */
package com.calnonor.app.ui.interaction;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.audiorecorderutils.RecordManager;
import com.calnonor.app.videoplayer.controls.VerticalScreenVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * @功能：剧集互动 -> 播放预览
 */
public class Act_Interaction_VideoPlayer extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_interactionAct_goBack;

    private BasicVideoView artPlayer_interactionAct_video;

    private Entity_InteractionVideo interactionVideo;

    private VerticalScreenVideoPlayerControl videoPlayerControl;

    /**
     * Starts as an empty list and is replaced only when the intent carries data.
     */
    private List<Entity_Interaction_Branch> interaction_brancheBean = new ArrayList<Entity_Interaction_Branch>();

    /**
     * Created in initData and used by the onPlay callback, so playback must not report play before
     * initData has run.
     */
    private RecordManager audioRecordManager = null;

    @Override
    protected void getCurrentIntent() {
        // The one INTENT_MODEL parcel holds both the video and its branches. Without it the fields
        // keep their defaults and no video is set up.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            interactionVideo = carryData.getInteractionVideo();
            interaction_brancheBean = carryData.getInteraction_branchBeans();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_interaction_videoplayer;
    }

    @Override
    protected void initView() {
        img_interactionAct_goBack = (AppCompatImageView) findViewById(R.id.img_interactionAct_goBack);
        artPlayer_interactionAct_video = (BasicVideoView) findViewById(R.id.artPlayer_interactionAct_video);
        // Kept in a field because initListener later attaches the play, replay and exit callbacks
        // to this same panel.
        videoPlayerControl = new VerticalScreenVideoPlayerControl(getContext());
        artPlayer_interactionAct_video.setControlPanel(videoPlayerControl);
    }

    @Override
    protected void initData() {
        //释放MediaPlayer
        MediaPlayerManager.instance().releaseMediaPlayer();
        // Mute is true only for a non-blank voice path ending in .wav. For example, a path ending
        // in voice.wav mutes the video, while a null video, a blank path or a path ending in .mp3
        // leaves the sound on.
        MediaPlayerManager.instance().setMute(interactionVideo != null && StringUtil.isNotBlank(interactionVideo.getVoiceLocalPath()) && interactionVideo.getVoiceLocalPath().endsWith(".wav"));//根据指定声音,静音全局播放器
        //初始化录音播放的MediaPlayer
        audioRecordManager = new RecordManager();

        // Only the main URL is checked as a legal link. The getFileUrl_L value is added unchecked
        // as the list's second entry.
        if (interactionVideo != null && StringUtil.isLegalLink(interactionVideo.getFileUrl())) {
            List<String> videoList = new ArrayList<String>();
            videoList.add(interactionVideo.getFileUrl());
            videoList.add(interactionVideo.getFileUrl_L());
            artPlayer_interactionAct_video.customSetUp(videoList, "interaction", null);
            artPlayer_interactionAct_video.start();
        }
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        img_interactionAct_goBack.setOnClickListener(this);
        videoPlayerControl.setListener(new VideoPlayerListener() {
            @Override
            public void onSetup() {

            }

            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onPlay() {
                // Uses the same .wav test as the mute decision in initData, so the voice plays
                // only when the video sound was muted. A path that is not an existing regular file
                // is skipped without notice.
                if (StringUtil.isNotBlank(interactionVideo.getVoiceLocalPath()) && interactionVideo.getVoiceLocalPath().endsWith(".wav")) {//播放语音
                    File voiceFile = new File(interactionVideo.getVoiceLocalPath());
                    if (voiceFile.isFile()) {
                        audioRecordManager.startVoicePlayback(getContext(), Uri.fromFile(voiceFile));
                    }
                }
            }

            @Override
            public void onReplay() {
                LogManager.e("onReplay() button onClick");
                // Restarts the view that initData already set up, without building a new URL list.
                artPlayer_interactionAct_video.start();
            }

            @Override
            public void onCompleted() {
                LogManager.i(getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onMore() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Compares by identity, since the back image is the only view given this listener.
        if (v == img_interactionAct_goBack) {// 返回
            finish();
        }
    }

}
