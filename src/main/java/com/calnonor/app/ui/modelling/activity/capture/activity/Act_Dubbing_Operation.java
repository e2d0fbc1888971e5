/*
 * Records a voice-over with a press-and-hold button and uploads the recording, returning its
 * remote URL to the caller. initData mutes the shared media player, requests recording and storage
 * permissions if any are missing, and creates the RecordManager. The touch listener drives a state
 * machine of normal, recording, want-cancel and finish through changeState: pressing starts
 * recording, dragging outside the cancel zone marks it for discard, and releasing stops it and
 * then either resets or keeps the file path. Submitting uploads that file through OSSManager and,
 * on completion, sets a result intent with the URL, local path, length and list position before
 * finishing.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.audiorecorderutils.RecordManager;

import java.io.File;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * @Desc : 配音操作
 */
public class Act_Dubbing_Operation extends Base_Activity implements View.OnClickListener {

    /**
     * Used both by checkSelfPermissions and by the requests; a single missing entry causes all
     * three to be requested under request code 100.
     */
    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private ProgressBar progress_dubbingOperation_voice;

    private AppCompatTextView tv_dubbingOperation_submit, tv_dubbingOperation_prompter, tv_dubbingOperation_voiceDuration;
    private AppCompatTextView tv_dubbingOperation_dubbingTips;
    private AppCompatImageView img_dubbingOperation_dubbingBtn;
    private LinearLayout ll_dubbingOperation_dubbingDel;
    private AppCompatImageView img_dubbingOperation_voicePlay;
    private AppCompatImageView img_dubbingOperation_goBack, img_dubbingOperation_mask;

    /**
     * Created in initData and used by the touch listener and the submit handler, so initData must
     * run before the first touch.
     */
    private RecordManager audioRecordManager = null;
    /**
     * Set on release after a finished recording and cleared to an empty string by reset; submit
     * goes on only when StringUtil.isNotBlank accepts it and the path is an existing file.
     */
    private String voiceLocalUri = null; //录音文件的本地路径
    private int mCurrentState = STATE_NORMAL;

    /**
     * True only between a press and its release; ACTION_MOVE ignores movement unless it is set.
     */
    private boolean isRecording = false;

    // 语音列表position
    private int position;

    private long duration = 0;
    private boolean isReadyCompleted = false;
    /**
     * Vertical slack in pixels above and below the button before a drag counts as cancelling;
     * horizontally there is no slack.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final int STATE_NORMAL = 0x01;
    private static final int STATE_RECORDING = 0x02;
    private static final int STATE_WANT_CANCEL = 0x03;
    private static final int STATE_FINISH = 0x04;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intent = this.getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != intent) {
            // Returned to the caller as the voicePosition extra so it can match the recording to
            // its list entry.
            position = intent.getPosition();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_dubbing_operation;
    }

    @Override
    protected void initView() {
        img_dubbingOperation_goBack = findViewById(R.id.img_dubbingOperation_goBack);
        tv_dubbingOperation_submit = findViewById(R.id.tv_dubbingOperation_submit);
        tv_dubbingOperation_prompter = findViewById(R.id.tv_dubbingOperation_prompter);
        progress_dubbingOperation_voice = findViewById(R.id.progress_dubbingOperation_voice);
        tv_dubbingOperation_voiceDuration = findViewById(R.id.tv_dubbingOperation_voiceDuration);
        img_dubbingOperation_dubbingBtn = findViewById(R.id.img_dubbingOperation_dubbingBtn);
        ll_dubbingOperation_dubbingDel = findViewById(R.id.ll_dubbingOperation_dubbingDel);
        img_dubbingOperation_voicePlay = findViewById(R.id.img_dubbingOperation_voicePlay);
        tv_dubbingOperation_dubbingTips = findViewById(R.id.tv_dubbingOperation_dubbingTips);
        img_dubbingOperation_mask = findViewById(R.id.img_dubbingOperation_mask);
        img_dubbingOperation_mask.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // 配音时将播放器静音
        MediaPlayerManager.instance().setMute(true);
        if (!checkSelfPermissions()) {
            LogManager.i("checkSelfPermissions");
            requestPermissions(PERMISSIONS, 100);
        }
        // Created regardless of the permission request above, which answers asynchronously.
        audioRecordManager = new RecordManager();// 初始化语音录制类
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        img_dubbingOperation_goBack.setOnClickListener(this);
        tv_dubbingOperation_submit.setOnClickListener(this);
        img_dubbingOperation_dubbingBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                // Coordinates are relative to the button itself, which is what wantToCancel
                // compares with the button's width and height.
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        LogManager.i("MotionEvent.ACTION_DOWN");
                        // Clears the previous recording's path, progress and controls before a new
                        // recording starts.
                        reset(); //初始化上次录制的状态和UI
                        if (!checkSelfPermissions()) {
                            LogManager.i("checkSelfPermissions");
                            requestPermissions(PERMISSIONS, 100);
                        }
                        audioRecordManager.startRecord();
                        changeState(STATE_RECORDING);
                        isRecording = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogManager.i("MotionEvent.ACTION_MOVE");
                        if (isRecording) {
                            // Re-evaluated on every move, so dragging back inside the zone
                            // switches from want-cancel back to recording.
                            if (wantToCancel(x, y)) {
                                changeState(STATE_WANT_CANCEL);
                            } else {
                                changeState(STATE_RECORDING);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogManager.i("MotionEvent.ACTION_UP");
                        isRecording = false;
                        // Only a running recorder is stopped; a release without an active
                        // recording changes nothing but isRecording.
                        if (audioRecordManager.isRecording()) {
                            audioRecordManager.stopRecord();
                            // Checked after stopping so the recorder is stopped either way; a
                            // release outside the zone discards the path and returns to the normal
                            // state.
                            if (mCurrentState == STATE_WANT_CANCEL) {
                                reset();
                                break;
                            }
                            changeState(STATE_FINISH);
                            // The path is read only after stopRecord, once the recording has
                            // ended.
                            voiceLocalUri = audioRecordManager.getRecordPath();
                            File file = new File(voiceLocalUri);
                            // Restyles submit as enabled only if the file exists; the click
                            // handler checks the file again, so this styling does not gate the
                            // click.
                            if (file.isFile()) {
                                tv_dubbingOperation_submit.setBackgroundResource(R.drawable.res_themebtn_enable);
                                tv_dubbingOperation_submit.setTextColor(ContextCompat.getColor(Act_Dubbing_Operation.this.getContext(), R.color.word_color_272E36));
                            }
                        }
                        break;
                }
                // Consuming every event, including the down, keeps the later move and up events
                // coming to this listener.
                return true;
            }
        });
        img_dubbingOperation_voicePlay.setOnClickListener(this);
        ll_dubbingOperation_dubbingDel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == img_dubbingOperation_goBack) {
            finish();
        } else if (v == tv_dubbingOperation_submit) {
            LogManager.i("本地文件路径：" + voiceLocalUri);
            if (StringUtil.isNotBlank(voiceLocalUri)) {
                File temp = new File(voiceLocalUri);
                if (temp.isFile()) {
                    int length = 0;
                    try {
                        // If reading the WAV length throws, the upload still goes ahead with
                        // length 0.
                        length = audioRecordManager.getRecordLengthForWav(voiceLocalUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Passes 1 as the id, so the uploaded name is "1_" plus the code from
                    // CommonUtil.getFourRandomCode, and the result extra videoExId is 1.
                    uploadOSS(1, voiceLocalUri, length);
                } else {
                    ToastUtils.toastShortMsg(getContext(), "文件已丢失，请重新录制");
                }
            }
        } else if (v == img_dubbingOperation_voicePlay) {
        } else if (v == ll_dubbingOperation_dubbingDel) {
            // Delete discards the current recording and returns the controls to the normal state.
            reset();
        }
    }

    /**
     * Returns false at the first permission not granted and true only when all three are granted.
     */
    private boolean checkSelfPermissions() {
        for (String permission : PERMISSIONS) {
            int per = checkSelfPermission(permission);
            if (per != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void uploadOSS(final long videoExId, final String localFilePath, final int length) {
        LogManager.oss("upload voice to OSS begin\n" + localFilePath);
        OSSManager ossManager = new OSSManager(getContext());
        OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(new File(localFilePath));
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        fileBeUpload.setFileName(videoExId + "_" + CommonUtil.getFourRandomCode());
        fileBeUpload.setLocalFileUri(localFilePath);
        fileBeUpload.setFileType(301);
        // The upload outcome arrives through this callback; only onCompleted ends the activity.
        ossManager.uploadLocalFile(fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(final OSS_Local_FileBeUpload fileBeUpload, final String oss_request_id) {
                LogManager.i("录音文件提交OSS成功 + videoExId = " + videoExId);
                LogManager.i("音频文件== " + fileBeUpload.getFileOSSUrl());

                Intent intent = new Intent();
                intent.putExtra("videoExId", videoExId);
                intent.putExtra("voiceUrl", fileBeUpload.getFileOSSUrl());
                intent.putExtra("voiceLocalPath", localFilePath);
                intent.putExtra("length", length);
                // Sent as a string rather than an int, so the receiver must read it with
                // getStringExtra.
                intent.putExtra("voicePosition", "" + position);
                // The caller recognises a finished dubbing by this result code from
                // ParamWarehouse.
                setResult(ParamWarehouse.INTENT_RequestCode_Dubbing_Completed, intent);
                finish();
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {
                // On failure the activity stays open and keeps the recording path, so the user can
                // press submit again.
                ToastUtils.toastShortMsg(getContext(), "音频上传失败");
            }
        });
    }

    /**
     * Returns to idle: clears the path, progress and duration text and hides play and delete
     * through changeState(STATE_NORMAL); the recorder itself is not stopped here.
     */
    private void reset() {
        isRecording = false;

        duration = 0;
        voiceLocalUri = "";

        progress_dubbingOperation_voice.setProgress(0);
        tv_dubbingOperation_voiceDuration.setText("0.0s");
        img_dubbingOperation_voicePlay.setVisibility(View.GONE);
        ll_dubbingOperation_dubbingDel.setVisibility(View.GONE);
        changeState(STATE_NORMAL);
    }

    /**
     * Example: with a 200 by 200 button, y = -60 counts as cancelling because it is below -50, y =
     * 240 does not because it is under 250, and x = 201 cancels because it is past the width.
     */
    private boolean wantToCancel(int x, int y) {
        if (x < 0 || x > img_dubbingOperation_dubbingBtn.getWidth()) { // 超出按钮宽度
            return true;
        }
        // 超过按钮高度
        if (y < -DISTANCE_Y_CANCEL || y > img_dubbingOperation_dubbingBtn.getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    /**
     * 改变button状态
     *
     * @param state
     */
    private void changeState(int state) {
        if (mCurrentState != state) {
            mCurrentState = state;
        }
        // The UI follows the state passed in even when it is unchanged, so repeated move events
        // just rewrite the same tip and visibility.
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
                // Progress goes straight to 100 on finish and reset sets it back to 0.
                progress_dubbingOperation_voice.setProgress(100);
                break;
        }
    }
}
