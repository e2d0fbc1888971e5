/*
 * Bottom-anchored dialog that records a voice clip from the microphone, uploads it through
 * OSSManager, and lets the user replay it before handing the resulting URL to a caller-supplied
 * callback. One view drives the recording: a long press starts MediaRecorder on the path in
 * FileName. Because the long-press handler returns false, the click Android delivers on finger-up
 * runs the stop-and-upload path. The isLongClick flag links those two listeners, so a plain tap
 * does nothing. A successful upload stores fileOSSUrl and enables the audition button, and dismiss
 * tears down both recorder and player.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Dialog_Event_Video extends Base_Dialog implements View.OnClickListener {
    private static final int RECORDER_SAMPLERATE = 8000;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private final ConstraintLayout cl_game_bg;
    private final Entity_DialogEntityList dialogEntityList;
    private final String dialogContent;
    private final Context mCtx;


    /**
     * Remote URL of the clip; starts as the constructor argument and is replaced only by an upload
     * that completes with a non-blank URL.
     */
    private String fileOSSUrl = null;
    /**
     * Absolute local path of the recording, fixed once in initView and reused by every recording
     * and playback in this dialog instance, so a new recording overwrites the previous one.
     */
    private String FileName = null;

    private MediaPlayer mPlayer = null;
    private MediaRecorder mRecorder = null;

    private AppCompatTextView dialog_tv_add_audio;

    private RelativeLayout rl_switch_click;

    private AppCompatTextView tv_event_input_voice;
    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView img_keyboard_switch;
    private AppCompatImageView img_add_action;
    private AppCompatImageView img_add_Stickers;
    private AppCompatImageView dialog_img_audition;

    /**
     * Set to 1 when a long press starts recording and back to 0 when recording stops or fails to
     * start; the click listener on the same view uploads only while it is 1.
     */
    private int isLongClick = 0;


    /**
     * Receives the user's choices; the owner registers it through setSelectedCallback, and every
     * call site checks it for null first.
     */
    public interface OnSelectCompletedCallback {

        void onDismiss();

        void onAddAction(String actionUrl);

        void onAddStickers(long StickersId);

        void onAddVideo(String selectedVideoData, String text);

        void onKeyboard_switch(String selectedVideoData, String text);
    }

    private OnSelectCompletedCallback callback;

    public Dialog_Event_Video(Context context, ConstraintLayout cl_game_bg
            , Entity_DialogEntityList dialogEntityList, AppCompatActivity mAty
            , String dialogContent, String fileOSSUrl) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.dialogEntityList = dialogEntityList;
        this.dialogContent = dialogContent;
        this.fileOSSUrl = fileOSSUrl;
        this.mCtx = context;
    }


    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_video, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // A factor of 1.0 keeps the window exactly as wide as the screen, e.g. 1080 px stays 1080
        // px.
        lp.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // External storage root plus a timestamp and a four-character random code, built once per
        // dialog so all recordings in this dialog share one path.
        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileName = FileName + "/" + DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis()) + "_"
                + CommonUtil.getFourRandomCode() + ".wav";

        dialog_tv_add_audio = findViewById(R.id.dialog_tv_add_audio);
        rl_switch_click = findViewById(R.id.rl_switch_click);

        tv_event_input_voice = findViewById(R.id.tv_event_input_voice);
        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        img_keyboard_switch = findViewById(R.id.img_keyboard_switch);
        img_add_action = findViewById(R.id.img_add_action);
        img_add_Stickers = findViewById(R.id.img_add_Stickers);

        dialog_img_audition = findViewById(R.id.dialog_img_audition);
        // Playback stays disabled until an upload succeeds and re-enables it in uploadOSSFile.
        dialog_img_audition.setEnabled(false);
    }

    @Override
    protected void initListener() {
        dialog_tv_add_audio.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);
        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_add_Stickers.setOnClickListener(this);

        // The long-click and click listeners on the same view split one gesture: press-and-hold
        // starts recording, and the click delivered on finger-up stops it.
        tv_event_input_voice.setOnLongClickListener(new startRecordListener());
        tv_event_input_voice.setOnClickListener(new stopRecordListener());
        dialog_img_audition.setOnClickListener(new startPlayListener());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void dismiss() {
        // Frees any recorder still running, so closing the dialog mid-recording does not keep the
        // microphone held.
        release();
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_add_audio:
                // Hands the URL on only when an upload produced one or one was passed in; the
                // dialog closes either way.
                if (callback != null && StringUtil.isNotBlank(fileOSSUrl)) {
                    callback.onAddVideo(fileOSSUrl, dialogContent);
                }

                dismiss();
                break;

            case R.id.img_keyboard_switch:
                if (callback != null) {
                    // Unlike the add button, this passes fileOSSUrl even when it is null or blank.
                    callback.onKeyboard_switch(fileOSSUrl, dialogContent);
                }

                dismiss();
                break;
            case R.id.img_add_action:
                if (callback != null) {
                    // These two callbacks leave the dialog open.
                    callback.onAddAction("");
                }
                break;
            case R.id.img_add_Stickers:
                if (callback != null) {
                    callback.onAddStickers(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Event_Video setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Does nothing when mRecorder is null, so callers may invoke it repeatedly; each teardown step
     * sits in its own try block so a failure in one does not skip the later ones.
     */
    private void release() {
        if (mRecorder != null) {
            try {
                mRecorder.setOnErrorListener(null);
                mRecorder.setOnInfoListener(null);
                mRecorder.setPreviewDisplay(null);
            } catch (IllegalStateException e) {
                LogManager.i("Exception" + e);
            } catch (RuntimeException e) {
                LogManager.i("Exception" + e);
            } catch (Exception e) {
                LogManager.i("Exception" + e);
            }

            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stop() failures are ignored; the recorder is released below anyway
            }
            // mRecorder is nulled only after release() returns normally; if release throws, the
            // field keeps the old instance.
            try {
                mRecorder.release();
                mRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows a loading dialog, then starts an asynchronous upload; both outcomes dismiss the
     * loading dialog. functionType and UUID are taken from ossFile by the caller, and UUID only
     * appears in a log line.
     */
    private void uploadOSSFile(int functionType, OSS_Local_FileBeUpload ossFile, String UUID) {
        try {
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(mCtx, "音频上传中...");
            OSSManager mOSSmanager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            mOSSmanager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload ossFile, String oss_request_id) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(ossFile));
                    LogManager.i(UUID + ossFile.getFileOSSUrl());
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    // A completed upload with a blank URL changes nothing: fileOSSUrl, the icons
                    // and the disabled audition button stay as they were.
                    if (StringUtil.isNotBlank(ossFile.getFileOSSUrl())) {
                        fileOSSUrl = ossFile.getFileOSSUrl();
                        dialog_img_audition.setImageResource(R.drawable.modelling_event_audition);
                        img_keyboard_voice.setImageResource(R.drawable.modelling_event_add_select_voice);
                        dialog_img_audition.setEnabled(true);
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> failedList) {
                    LogManager.i("上传错误");
                    // On failure only the loading dialog is closed; fileOSSUrl keeps its previous
                    // value and playback stays disabled.
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                }
            });
        } catch (Exception e) {
            // Exceptions raised while starting the upload are printed and not rethrown.
            e.printStackTrace();
        }
    }


    class startPlayListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A new player is created on every click, after the previous one is released;
            // prepare() is synchronous and blocks until the file is readable.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                // Plays the local recording at FileName, not the uploaded URL; a read or prepare
                // failure is logged and nothing plays.
                mPlayer.setDataSource(FileName);
                mPlayer.prepare();
                mPlayer.start();
            } catch (IOException e) {
                LogManager.i("Audio Tag播放失败");
            }
        }
    }

    class stopRecordListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only a click that ends a long press reaches the upload; an ordinary tap leaves
            // everything unchanged.
            if (isLongClick == 1) {
                tv_event_input_voice.setText("按住说话");
                if (mRecorder != null) {
                    // Stopping the recorder first finalises the file before it is wrapped for
                    // upload below.
                    release();
                }

                isLongClick = 0;

                File file = new File(FileName);
                OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                // Fixed type codes for the upload; the function type is read back and passed
                // separately to uploadOSSFile.
                ossFile.setFileType(301);
                ossFile.setFunctionType(600);
                ossFile.setUuid(VCApplication.Uuid);
                ossFile.setFile(file);
                ossFile.setCreateTime(System.currentTimeMillis());
                // The remote name uses a fresh timestamp and random code, so it need not match the
                // local file's name.
                ossFile.setFileName(DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis()) + "_"
                        + CommonUtil.getFourRandomCode());
                ossFile.setLocalFileUri(FileName);

                uploadOSSFile(ossFile.getFunctionType(), ossFile, ossFile.getUuid());
            }
        }
    }


    class startRecordListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            isLongClick = 1;
            tv_event_input_voice.setText("松手录制完成");
            // Any earlier recorder is stopped and freed first, so only one MediaRecorder holds the
            // microphone.
            release();

            mRecorder = new MediaRecorder();
            if (mRecorder != null) {
                // The setters follow MediaRecorder's required order: source, output format,
                // encoder and its parameters, output file, then prepare(); 12200 bps is the
                // highest AMR-NB rate, paired with its 8000 Hz sampling.
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mRecorder.setAudioEncodingBitRate(12200);
                mRecorder.setAudioSamplingRate(RECORDER_SAMPLERATE);
                mRecorder.setOutputFile(FileName);

                try {
                    mRecorder.prepare();
                    mRecorder.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    release();
                    isLongClick = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    release();
                    isLongClick = 0;
                }
            }
            // Returning false leaves the long press unconsumed, so Android still delivers the
            // finger-up click that stopRecordListener relies on.
            return false;
        }
    }


}
