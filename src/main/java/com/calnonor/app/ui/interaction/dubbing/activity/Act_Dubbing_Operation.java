/*
 * Runs a dubbing screen: it plays either a whole interaction video or the first branch clip handed
 * in by the caller, shows a prompter line from its script, and records the user's voice while the
 * user holds the dub button. The video is muted and is paused as soon as it first plays. Pressing
 * the button restarts it, and the resulting play callback starts the recorder and the 100 ms
 * timer. Releasing the button, pausing or reaching the end moves to STATE_FINISH, which reloads
 * the video. Submitting uploads the recorded WAV to OSS and returns its URL, path, length and
 * position to the caller. initData reads the fields that getCurrentIntent fills, so it must run
 * after it.
 */
package com.calnonor.app.ui.interaction.dubbing.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.audiorecorderutils.RecordManager;
import com.calnonor.app.videoplayer.controls.InteractionVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Act_Dubbing_Operation extends Base_Activity implements View.OnClickListener {

    /**
     * Checked all together by checkSelfPermissions; one denied entry is enough to trigger a new
     * request.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Extra vertical slack in pixels, compared directly with MotionEvent.getY, so a finger may
     * drift this far above or below the button before a release counts as a cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    /**
     * The four recording states held in mCurrentState; changeState maps each one to a tip text and
     * to the visibility of the play and delete controls.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;
    private static final int STATE_FINISH = 4;
    /**
     * Created in initData; every touch and player callback goes through it to start or stop
     * recording and to read the record path.
     */
    private RecordManager audioRecordManager = null;
    private Entity_InteractionVideo interactionVideo;
    private Entity_Interaction_Branch interaction_branch;
    /**
     * A negative value selects the whole-video mode using interactionVideo; zero or more selects
     * the branch mode using interaction_branch; it is also returned to the caller as the string
     * extra voicePosition.
     */
    private int position;
    /**
     * Null before any recording and empty after reset; onClick treats both as "no voice" and
     * returns an empty result without uploading.
     */
    private String voiceLocalUri = null;
    private BasicVideoView video_dubbingOperation;
    private InteractionVideoPlayerControl control;
    private AppCompatImageView img_dubbingOperation_goBack;
    private AppCompatTextView tv_dubbingOperation_submit;
    private AppCompatTextView tv_dubbingOperation_prompter;
    private AppCompatTextView tv_dubbingOperation_voiceDuration;
    private AppCompatImageView img_dubbingOperation_dubbingBtn;
    private AppCompatImageView img_dubbingOperation_voicePlay;
    private AppCompatTextView tv_dubbingOperation_dubbingTips;
    private ProgressBar progress_dubbingOperation_voice;
    private LinearLayout ll_dubbingOperation_dubbingDel;
    /**
     * Read by onPlay, which plays back the recording in STATE_FINISH and otherwise starts
     * recording, and by ACTION_UP, which discards the take in STATE_WANT_CANCEL.
     */
    private int mCurrentState = STATE_NORMAL;

    //录音的计时
    private long duration = 0;
    /**
     * Created when the activity is constructed, so the timer runnable posts to and runs on the UI
     * thread that also updates the duration text.
     */
    private final Handler handler = new Handler();
    /**
     * False after each (re)load of the video; the first onPlay that sees false pauses the video
     * instead of recording, and onPause ignores pauses until this becomes true.
     */
    private boolean isReadyCompleted = false;

    /**
     * Shown while the video is loading and hidden by the first onPlay, together with enabling the
     * dub button.
     */
    private AppCompatImageView img_dubbingOperation_mask;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dubbing_operation;
    }

    @Override
    protected void getCurrentIntent() {
        // Only the parcelable under the key INTENT_MODEL is read; the position it carries decides
        // which entity must be present.
        BaseIntent_CarryData bd = getIntent().getParcelableExtra(
                "INTENT_MODEL");
        // With no extra, position stays 0 and interaction_branch stays null, so initData takes the
        // branch path and finishes the activity.
        if (bd == null){
            return;
        }
        position = bd.getPosition();
        // finish() does not stop this method or the later setup calls; initData checks again for a
        // null entity before using it.
        if (position < 0){
            //must have a interactionVideo to here
            interactionVideo = bd.getInteractionVideo();
            if (interactionVideo == null ||
                    interactionVideo.getInteractionVideoExId() <= 0){
                finish();
            }
        }else {
              //must have a interaction_branch to here
             interaction_branch = (bd.getInteraction_branchBeans() != null &&
                     bd.getInteraction_branchBeans().size() > 0) ? bd.getInteraction_branchBeans().get(0) : null;
                  LogManager.i("接收到的的Entity_Interaction_Branch is \n" + JSON.toJSONString(interaction_branch));
                // A branch needs a positive ex id and a link that StringUtil.isLegalLink accepts;
                // the whole-video path only checks the ex id.
                if (interaction_branch == null ||
                        interaction_branch.getInteractionVideoExId() <= 0 ||
                        !StringUtil.isLegalLink(interaction_branch.getFileUrl())){
                    finish();
                }

        }
    }

    @Override
    protected void initView() {
        video_dubbingOperation = findViewById(R.id.video_dubbingOperation);
        // The control is the source of the VideoPlayerListener callbacks set in initListener,
        // which drive the whole recording flow.
        control = new InteractionVideoPlayerControl(getContext());
        video_dubbingOperation.setControlPanel(control);
        img_dubbingOperation_goBack = findViewById(R.id.img_dubbingOperation_goBack);
        tv_dubbingOperation_submit = findViewById(R.id.tv_dubbingOperation_submit);
        tv_dubbingOperation_prompter = findViewById(R.id.tv_dubbingOperation_prompter);
        progress_dubbingOperation_voice =findViewById(R.id.progress_dubbingOperation_voice);
         tv_dubbingOperation_voiceDuration = findViewById(R.id.tv_dubbingOperation_voiceDuration);
         img_dubbingOperation_dubbingBtn = findViewById(R.id.img_dubbingOperation_dubbingBtn);
        // Kept disabled until the first onPlay has paused the video, so a press cannot start
        // recording before the player is ready.
        img_dubbingOperation_dubbingBtn.setEnabled(false);
         ll_dubbingOperation_dubbingDel = findViewById(R.id.ll_dubbingOperation_dubbingDel);
        img_dubbingOperation_voicePlay = findViewById(R.id.img_dubbingOperation_voicePlay);
         tv_dubbingOperation_dubbingTips = findViewById(R.id.tv_dubbingOperation_dubbingTips);
        img_dubbingOperation_mask = findViewById(R.id.img_dubbingOperation_mask);
        img_dubbingOperation_mask.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        //设置视频播放为一开始就静音状态
        MediaPlayerManager.instance().setMute(true);
        // Requested with code 100, but no result handler appears here; ACTION_DOWN checks and
        // requests again on every press. The line above mutes the shared MediaPlayerManager, so
        // the video plays silent and only the recorded voice is heard on playback.
        if (!checkSelfPermissions()) {
            LogManager.i("checkSelfPermissions");
            requestPermissions(PERMISSIONS, 100);
        }

        //释放之前残留的播放器
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
        // The release just above clears any player left over from an earlier screen before this
        // one sets up its own.
        audioRecordManager = new RecordManager();
        // Two URLs are passed to customSetUp in this order: getFileUrl first, then getFileUrl_L.
        List<String> videoUrl = new ArrayList<>();
        if (position < 0){
            if (interactionVideo == null){
                finish();
                return;
            }
            videoUrl.add(interactionVideo.getFileUrl());
            videoUrl.add(interactionVideo.getFileUrl_L());
            // A null result, for example from an empty script, leaves the prompter blank.
            List<GroupScriptItemEntity> interactionList = JSON.parseArray(interactionVideo.getScriptContent(), GroupScriptItemEntity.class);
            if (interactionList == null){
                tv_dubbingOperation_prompter.setText("");
            }else {
                // Each pass overwrites the prompter text, so only the last script item stays
                // visible; with items "Hi" then an item with empty lines and action "wave", the
                // prompter ends as "[wave]".
                for (int i = 0; i < interactionList.size(); i++) {
                    if (!interactionList.get(i).getLines().equals("") && !TextUtils.isEmpty(interactionList.get(i).getLines())) {
                        tv_dubbingOperation_prompter.setText(interactionList.get(i).getLines());
                    } else {
                        // An item with no lines shows its action in brackets, or its aside in
                        // brackets if the action is empty too.
                        if (interactionList.get(i).getAction().equals("") && TextUtils.isEmpty(interactionList.get(i).getAction())) {
                            tv_dubbingOperation_prompter.setText("[" + interactionList.get(i).getAside() + "]");
                        } else {
                            tv_dubbingOperation_prompter.setText("[" + interactionList.get(i).getAction() + "]");
                        }
                    }
                }
            }
        }else {
            if (interaction_branch != null){
                videoUrl.add(interaction_branch.getFileUrl());
                videoUrl.add(interaction_branch.getFileUrl_L());
                // Same prompter selection as the whole-video path, run on the branch's script.
                List<GroupScriptItemEntity> interactionList = JSON.parseArray(interaction_branch.getScriptContent(), GroupScriptItemEntity.class);
                if (interactionList == null){
                    tv_dubbingOperation_prompter.setText("");
                }else {
                    for (int i = 0; i < interactionList.size(); i++) {
                        if (!interactionList.get(i).getLines().equals("") && !TextUtils.isEmpty(interactionList.get(i).getLines())) {
                            tv_dubbingOperation_prompter.setText(interactionList.get(i).getLines());
                        } else {
                            if (interactionList.get(i).getAction().equals("") && TextUtils.isEmpty(interactionList.get(i).getAction())) {
                                tv_dubbingOperation_prompter.setText("[" + interactionList.get(i).getAside() + "]");
                            } else {
                                tv_dubbingOperation_prompter.setText("[" + interactionList.get(i).getAction() + "]");
                            }
                        }
                    }
                }
            }else {
                // videoUrl stays empty here, yet customSetUp and start below still run.
                finish();
            }
        }

        // Starting here leads to the first onPlay, which pauses at once and enables the dub
        // button.
        video_dubbingOperation.customSetUp(
                videoUrl,
                null,
                null
        );
        video_dubbingOperation.start();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        img_dubbingOperation_goBack.setOnClickListener(this);
        tv_dubbingOperation_submit.setOnClickListener(this);
        // Press, drag and release on the dub button make up the hold-to-record gesture; returning
        // true keeps the events away from any click handling.
        img_dubbingOperation_dubbingBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Coordinates are relative to the button, which is what wantToCancel compares
                // against its width and height.
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (action) {
                    //按下时重置状态
                    case MotionEvent.ACTION_DOWN:
                        LogManager.i("MotionEvent.ACTION_DOWN");
                        // Each press discards the previous take: the path is cleared, the timer
                        // and progress are zeroed, and the state returns to normal.
                        reset();
                        if (!checkSelfPermissions()) {
                            LogManager.i("checkSelfPermissions");
                            requestPermissions(PERMISSIONS, 100);
                        }
                        // Starting the video triggers onPlay; since the state is not STATE_FINISH
                        // there, onPlay starts the recorder and the timer.
                        if (!audioRecordManager.isRecording()){
                            video_dubbingOperation.start();
                        }
                        // Applied a second time here so the tip reads "release to finish" (松手完成录制)
                        // even before onPlay arrives.
                        changeState(STATE_RECORDING);
                        break;
                    //接着滑动时需要更新手势事件
                    case MotionEvent.ACTION_MOVE:
                        LogManager.i("MotionEvent.ACTION_MOVE");
                        // Moves are ignored until onPlay has actually started the recorder.
                        if (audioRecordManager.isRecording()) {
                            //判断当前是否还在按钮上，最终决定当前手势
                            if (wantToCancel(x, y)) {
                                changeState(STATE_WANT_CANCEL);
                            } else {
                                changeState(STATE_RECORDING);
                            }
                        }
                        break;
                    //手指抬起时完成录制
                    case MotionEvent.ACTION_UP:
                        LogManager.i("MotionEvent.ACTION_UP");
                        // A release before recording began does nothing here.
                        if (audioRecordManager.isRecording()){
                            audioRecordManager.stopRecord();
                            // Releasing in the cancel zone stops the recorder, reloads the video
                            // and clears the take, so submit afterwards returns no voice.
                            if (mCurrentState == STATE_WANT_CANCEL){
                                resetVideoPlayer();
                                reset();
                                break;
                            }
                            // STATE_FINISH also reloads the video through resetVideoPlayer, so
                            // playback of the take starts from the beginning of the clip.
                            changeState(STATE_FINISH);
                            handler.removeCallbacks(runnable);
                            // The path is taken from the recorder only on a finished take; the
                            // submit button is highlighted only if a file exists there.
                            voiceLocalUri = audioRecordManager.getRecordPath();
                            File file = new File(voiceLocalUri);
                            if (file.isFile()){
                                tv_dubbingOperation_submit.setBackgroundResource(R.drawable.res_themebtn_enable);
                                tv_dubbingOperation_submit.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                            }
                        }
                        break;
                }
                //通过返回true告知系统这个点击事件由我们来消费，不需要再调用系统默认事件处理
                return true;
            }
        });
        img_dubbingOperation_voicePlay.setOnClickListener(this);
        ll_dubbingOperation_dubbingDel.setOnClickListener(this);

        // Player callbacks carry the recording flow; onPlay decides between first-load pause,
        // voice playback and starting a recording.
        control.setListener(new VideoPlayerListener() {
            @Override
            public void onMore() {

            }

            @Override
            public void onExit() {
                LogManager.i("退出播放");
                // Leaving playback stops an active recording but does not change the state or keep
                // the path.
                if (audioRecordManager.isRecording()){
                    audioRecordManager.stopRecord();
                }
            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onSetup() {
                LogManager.i("装填数据");

            }

            @Override
            public void onPlay() {
                LogManager.i("开始播放");
                // The first play after each load only primes the screen: it pauses, marks the
                // player ready, enables the dub button and hides the mask.
                if (!isReadyCompleted){
                    //首次播放时先暂停，等待开始录制
                    video_dubbingOperation.pause();
                    isReadyCompleted = true;
                    img_dubbingOperation_dubbingBtn.setEnabled(true);
                    img_dubbingOperation_mask.setVisibility(View.GONE);
                }else {
                    // In STATE_FINISH, starting the video, for example through the play icon,
                    // plays the recorded file alongside the muted video.
                    if (mCurrentState == STATE_FINISH){
                        //播放录音文件
                        if (StringUtil.isNotBlank(voiceLocalUri)){
                            File file1 = new File(voiceLocalUri);
                            if (file1.isFile()){
                                audioRecordManager.startVoicePlayback(getContext(), Uri.fromFile(file1));
                            }
                        }
                    }else {
                        // Otherwise a play starts a new recording; the timer is posted with no
                        // delay, so its first tick shows 0.1s straight away.
                        if(!audioRecordManager.isRecording()){
                            audioRecordManager.startRecord();
                            video_dubbingOperation.start();
                            changeState(STATE_RECORDING);
                            //开始计时
                            handler.postDelayed(runnable, 0);
                        }
                    }
                }


            }

            @Override
            public void onPause() {
                LogManager.i("暂停播放");
                // Once the player is ready, any pause ends the take just like a release: it stops
                // the recorder, finishes, keeps the path and stops the timer.
                if (isReadyCompleted){
                    if (audioRecordManager.isRecording()){
                        audioRecordManager.stopRecord();
                    }
                    changeState(STATE_FINISH);
                    voiceLocalUri = audioRecordManager.getRecordPath();
                    File file = new File(voiceLocalUri);
                    if (file.isFile()){
                        tv_dubbingOperation_submit.setBackgroundResource(R.drawable.res_themebtn_enable);
                        tv_dubbingOperation_submit.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    }
                    handler.removeCallbacks(runnable);
                }

            }

            @Override
            public void onProgress(int total) {
                LogManager.i("player onProgress() + "+total);
                // The player's progress value is written straight into the progress bar;
                // STATE_FINISH sets the bar to 100.
                progress_dubbingOperation_voice.setProgress(total);
            }

            @Override
            public void onCompleted() {
                LogManager.i("player onCompleted()");
                // Reaching the end of the video ends the take even while the finger is still down.
                if (audioRecordManager.isRecording()){
                    audioRecordManager.stopRecord();
                }
                changeState(STATE_FINISH);
                voiceLocalUri = audioRecordManager.getRecordPath();
                File file = new File(voiceLocalUri);
                if (file.isFile()){
                    tv_dubbingOperation_submit.setBackgroundResource(R.drawable.res_themebtn_enable);
                    tv_dubbingOperation_submit.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                }
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        // Routes clicks for back, submit, playback of the take and delete; the dub button itself
        // uses the touch listener instead.
        if (v == img_dubbingOperation_goBack){
            finish();
        }else if (v == tv_dubbingOperation_submit){
            // Taken from whichever entity the mode uses; the entity checked in getCurrentIntent
            // must be non-null here.
            long videoExId;
            if (position < 0){
                videoExId = interactionVideo.getInteractionVideoExId();
            }else {
                videoExId = interaction_branch.getInteractionVideoExId();
            }

            LogManager.i("本地文件路径："+voiceLocalUri);
            // With a path, the file must still exist; otherwise a toast asks the user to record
            // again (文件已丢失，请重新录制) and the screen stays open.
            if (StringUtil.isNotBlank(voiceLocalUri)){
                File file = new File(voiceLocalUri);
                if (file.isFile()){
                    int length = 0;
                    try {
                        // If reading the WAV length throws, the upload still goes ahead with a
                        // length of 0.
                        length = audioRecordManager.getRecordLengthForWav(voiceLocalUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadOSS(videoExId,voiceLocalUri,length);
                }else {
                    ToastUtils.toastShortMsg(getContext(),"文件已丢失，请重新录制");
                }
            }else {
                // No take at all returns an empty voice URL, empty path and length 0, so the
                // caller can clear the dub for this position.
                Intent intent = new Intent();
                intent.putExtra("videoExId", videoExId);
                intent.putExtra("voiceUrl", "");
                intent.putExtra("voiceLocalPath", "");
                intent.putExtra("length", 0);
                // Sent as a string, so position -1 arrives as "-1".
                intent.putExtra("voicePosition", position + "");
                setResult(ParamWarehouse.INTENT_RequestCode_Dubbing_Completed,intent);
                finish();
            }

        }else if (v == img_dubbingOperation_voicePlay){
            // The state is STATE_FINISH when this icon is visible, so the resulting onPlay plays
            // the recording.
            video_dubbingOperation.start();
        }else if (v == ll_dubbingOperation_dubbingDel){
            // Deleting reloads the video and clears the take, the same as a cancelled release.
            resetVideoPlayer();
            reset();
        }
    }

    /**
     * 检查权限
     *
     * @return true为获得权限，false为无权限
     */
    private boolean checkSelfPermissions() {
        // Returns false on the first permission not granted, so all listed permissions must be
        // granted for true.
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * On success the result carries the OSS URL, the local path and the length, and the activity
     * closes; on failure only a toast is shown and the take stays in place for another submit.
     */
    private void uploadOSS(long videoExId,String localFilePath,int length){
        LogManager.oss("upload voice to OSS begin\n"+localFilePath);
        OSSManager  ossManager = new OSSManager(getContext());
        OSS_Local_FileBeUpload oss_local_fileBeUpload = new OSS_Local_FileBeUpload();
        oss_local_fileBeUpload.setFile(new File(localFilePath));
        oss_local_fileBeUpload.setCreateTime(System.currentTimeMillis());
        // The remote name is the ex id joined by an underscore to a random code, for example 42_
        // followed by the code.
        oss_local_fileBeUpload.setFileName(videoExId + "_" + CommonUtil.getFourRandomCode());
        oss_local_fileBeUpload.setLocalFileUri(localFilePath);
        oss_local_fileBeUpload.setFileType(301);
        ossManager.uploadLocalFile(oss_local_fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload bean, String request_id) {
                // Uses the same result code and extra keys as the no-voice result in onClick, so
                // the caller reads both the same way.
                LogManager.i("录音文件提交OSS成功 + videoExId = "+videoExId);
                Intent intent = new Intent();
                intent.putExtra("videoExId", videoExId);
                intent.putExtra("voiceUrl", bean.getFileOSSUrl());
                intent.putExtra("voiceLocalPath", localFilePath);
                intent.putExtra("length", length);
                intent.putExtra("voicePosition", position + "");
                setResult(ParamWarehouse.INTENT_RequestCode_Dubbing_Completed,intent);
                finish();
            }
            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> wait_upload_list) {
                // The upload descriptors passed back are not used here; the user can press submit
                // again.
                ToastUtils.toastShortMsg(getContext(),"音频上传失败");
            }
        });
    }

    /**
     * 视频重置
     */
    private void resetVideoPlayer(){
        //释放当前播放器
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
        // Clearing the flag makes the next onPlay pause at the start again rather than record.
        isReadyCompleted = false;
        // Restarting after the release reloads the clip and leads to that priming onPlay.
        video_dubbingOperation.start();
        img_dubbingOperation_dubbingBtn.setEnabled(false);
        img_dubbingOperation_mask.setVisibility(View.VISIBLE);
    }
    /**
     * 无数据的状态
     */
    private void reset() {
        // Clears the take and its UI but not the player; callers that also need a fresh video call
        // resetVideoPlayer as well.
        duration = 0;
        // Set to empty rather than null; onClick treats both as no recording.
        voiceLocalUri = "";
        handler.removeCallbacks(runnable);
        progress_dubbingOperation_voice.setProgress(0);
        tv_dubbingOperation_voiceDuration.setText("0.0" + "s");
        img_dubbingOperation_voicePlay.setVisibility(View.GONE);
        ll_dubbingOperation_dubbingDel.setVisibility(View.GONE);
        changeState(STATE_NORMAL);
    }

    /**
     * 录音计时，每100毫秒更新一次
     */
    private final Runnable runnable = new Runnable() {
        // Each tick adds 100 ms and shows seconds to one decimal; 1500 ms divided by 1000 at scale
        // 1 gives "1.5s". Because duration is always a multiple of 100, the HALF_UP rounding never
        // changes the value.
        @Override
        public void run() {
            //录音持续时间加100毫秒，并更新文本框
            duration += 100;
            BigDecimal total = new BigDecimal(duration);
            BigDecimal milli = BigDecimal.valueOf(1000);
            BigDecimal d3 = total.divide(milli, 1, RoundingMode.HALF_UP);
            tv_dubbingOperation_voiceDuration.setText(d3.toString() + "s");
            // The runnable keeps rescheduling itself until removeCallbacks stops it on finish,
            // reset or cancel.
            handler.postDelayed(this, 100);//循环调用 间隔时间

        }
    };
    /**
     * 切换录制状态并更新界面
     */
    private void changeState(int state) {
        // The UI is rewritten even when the state is unchanged, so repeated calls with
        // STATE_RECORDING are harmless.
        if (mCurrentState != state) {
            mCurrentState = state;
        }
        switch (state) {
            case STATE_NORMAL:
                tv_dubbingOperation_dubbingTips.setText("长按开始录制");
                img_dubbingOperation_voicePlay.setVisibility(View.GONE);
                ll_dubbingOperation_dubbingDel.setVisibility(View.GONE);
                break;
            case STATE_RECORDING:
                tv_dubbingOperation_dubbingTips.setText("松手完成录制");
                img_dubbingOperation_voicePlay.setVisibility(View.GONE);
                ll_dubbingOperation_dubbingDel.setVisibility(View.GONE);
                break;
            case STATE_WANT_CANCEL:
                tv_dubbingOperation_dubbingTips.setText("松开放弃录制");
                img_dubbingOperation_voicePlay.setVisibility(View.GONE);
                ll_dubbingOperation_dubbingDel.setVisibility(View.GONE);
                break;
            case STATE_FINISH:
                tv_dubbingOperation_dubbingTips.setText("重新录制");
                img_dubbingOperation_voicePlay.setVisibility(View.VISIBLE);
                ll_dubbingOperation_dubbingDel.setVisibility(View.VISIBLE);
                // Finishing fills the progress bar and reloads the video, so the take can be
                // played from the start with the play icon.
                progress_dubbingOperation_voice.setProgress(100);
                resetVideoPlayer();
                break;
            default:
                break;
        }
    }
    /**
     * 判断是否想取消
     */
    private boolean wantToCancel(int x, int y) {
        // 判断手指是否移出了录音按钮范围
        return x < 0 || x > img_dubbingOperation_dubbingBtn.getWidth()
                || y < -DISTANCE_Y_CANCEL
                || y > img_dubbingOperation_dubbingBtn.getHeight()
                + DISTANCE_Y_CANCEL;
    }
}
