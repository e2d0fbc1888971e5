/*
 * Records a voice clip to an MP3 file from a bottom-anchored dialog, lets the user play it back,
 * and uploads it through OSSManager so the resulting URL can be handed to the caller. Tapping the
 * voice label switches between resolveRecord and resolveStopRecord, and mIsRecord, mRecorder and
 * filePath hold the shared recording state. Only a stopped recording with a non-empty path can be
 * uploaded or played, and a recorder error deletes the file and empties the path. A successful
 * upload replaces fileOSSUrl, reports it through onAddVideo and closes the dialog, while dismiss
 * itself stops any running recorder and player.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.czt.mp3recorder.MP3Recorder;
import com.shuyu.waveview.AudioPlayer;
import com.shuyu.waveview.FileUtils;
import com.calnonor.app.R;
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
import java.util.UUID;

public class Dialog_Capture_Video extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Starts as the URL passed to the constructor and is handed back unchanged through
     * onKeyboard_switch unless a successful upload has replaced it.
     */
    private String fileOSSUrl = null;
    private final ConstraintLayout cl_game_bg;
    private final String dialogContent;
    private AppCompatTextView dialog_tv_add_audio;
    private RelativeLayout rl_switch_click;
    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView img_keyboard_switch;
    private AppCompatImageView img_add_action;
    private AppCompatImageView img_add_Stickers;
    private AppCompatTextView tv_event_input_voice;
    private AppCompatImageView dialog_img_audition;
    private int isLongClick = 0;
    /**
     * True only after the recorder has started without error, and reset by a stop, an error or
     * dismissal; it decides what a tap on the voice label does and blocks uploads while set.
     */
    boolean mIsRecord = false;
    private MP3Recorder mRecorder;
    private static final int RECORDER_SAMPLERATE = 8000;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Path of the current recording, named with a random UUID; resolveError empties it, after
     * which playback and upload refuse to use it.
     */
    private String filePath;

    public Dialog_Capture_Video(Context context, ConstraintLayout constraintLayout, AppCompatActivity appCompatActivity, String dialogContent, String filePathUrl) {
        super(context, R.style.input_game_Dialog);
        cl_game_bg = constraintLayout;
        this.dialogContent = dialogContent;
        this.fileOSSUrl = filePathUrl;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // 隐藏title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 绑定布局文件
        final View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_video, null);
        // The no-title feature is requested before the content view is set, because Android
        // rejects window feature requests once content has been added.
        setContentView(inflate);
        // 设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        float dialog_width = 1.0f; // 宽度
        // 获取屏幕参数
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // 设置Dialog显示的尺寸
        lp.width = (int) (metrics.widthPixels * dialog_width);
        // With dialog_width at 1.0 the window spans the full screen width, for example 1080 pixels
        // on a 1080-pixel-wide display; only the width is changed here.
        window.setAttributes(lp);
        setCancelable(true);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        // The player's handler only forwards to the default handling, so playback messages are not
        // acted on in this dialog.
        audioPlayer = new AudioPlayer(mCtx, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        });
        dialog_tv_add_audio = (AppCompatTextView) findViewById(R.id.dialog_tv_add_audio);
        rl_switch_click = (RelativeLayout) findViewById(R.id.rl_switch_click);
        tv_event_input_voice = (AppCompatTextView) findViewById(R.id.tv_event_input_voice);
        img_keyboard_voice = (AppCompatImageView) findViewById(R.id.img_keyboard_voice);
        img_keyboard_switch = (AppCompatImageView) findViewById(R.id.img_keyboard_switch);
        img_add_action = (AppCompatImageView) findViewById(R.id.img_add_action);
        img_add_Stickers = (AppCompatImageView) findViewById(R.id.img_add_Stickers);
        dialog_img_audition = (AppCompatImageView) findViewById(R.id.dialog_img_audition);
        // Audition stays disabled until resolveStopRecord enables it after a finished recording.
        dialog_img_audition.setEnabled(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void dismiss() {
        // Stopping a live recording here keeps the recorder from running after the dialog is gone;
        // the recorded file and filePath are left in place.
        if (mIsRecord) {
            if (mRecorder != null && mRecorder.isRecording()) {
                mRecorder.stop();
            }
            resolveNormalUI();
        }
        // Any playback of the clip is stopped as well before the dialog closes.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        super.dismiss();
    }

    @Override
    protected void initListener() {

        dialog_tv_add_audio.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);
        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_add_Stickers.setOnClickListener(this);
        tv_event_input_voice.setOnClickListener(this);
        dialog_img_audition.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    private void resolveRecord() {

        // The app directory is created first; if that fails a toast is shown and the method
        // returns with mIsRecord still false.
        filePath = (FileUtils.getAppPath());
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(mCtx, "创建文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Each recording gets a fresh random file name, so an earlier clip is not overwritten and
        // its file stays on disk.
        filePath = FileUtils.getAppPath() + UUID.randomUUID().toString() + ".mp3";


        // The error handler is registered before start; on the recorder's error message it shows a
        // toast and runs resolveError, which deletes the partial file and empties filePath.
        mRecorder = new MP3Recorder(new File(filePath));
        // 为MP3Recored注册异常消息处理器
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 22: recorder error message
                if (msg.what == 22) {
                    Toast.makeText(mCtx, "没有麦克风权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                }
            }
        });
        // If start throws, the same cleanup runs and the method returns before the label or
        // mIsRecord change.
        try {
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mCtx, "录音出现异常", Toast.LENGTH_SHORT).show();
            resolveError();
            return;
        }

        // The label and flag change only after start has succeeded, so the next tap on the label
        // stops this recording.
        resolveRecordUI();
        mIsRecord = true;
    }

    private void resolveRecordUI() {

        tv_event_input_voice.setText("停止录音");
    }

    private void resolveStopRecord() {
        // The recorder is stopped only if it is still running; the flag and UI are reset either
        // way.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
        }
        //更新ui
        mIsRecord = false;

        tv_event_input_voice.setText("点击开始录音");
        LogManager.i("音频地址== " + filePath);
        dialog_img_audition.setImageResource(R.drawable.modelling_event_audition);
        img_keyboard_voice.setImageResource(R.drawable.modelling_event_add_select_voice);
        // Audition is enabled here and not on the error path, so only a completed recording can be
        // played back.
        dialog_img_audition.setEnabled(true);
    }

    private void resolveError() {
        resolveNormalUI();
        // Deleting the file and emptying filePath make later upload taps do nothing and make
        // playback show the missing-file toast.
        FileUtils.deleteFile(filePath);
        filePath = "";
        // The recorder is stopped after the UI reset, and only if it is still running.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
        }
    }

    /**
     * Resets only the label and the flag; the audition button keeps whatever state it had.
     */
    private void resolveNormalUI() {

        tv_event_input_voice.setText("点击开始录音");
        mIsRecord = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_keyboard_switch:
                // Passes the current URL and dialog text back, then closes; the action and sticker
                // buttons below report empty values and leave the dialog open.
                if (callback != null) {
                    callback.onKeyboard_switch(fileOSSUrl, dialogContent);
                }
                dismiss();
                break;
            case R.id.img_add_action:
                if (callback != null) {
                    callback.onAddAction("");
                }
                break;
            case R.id.img_add_Stickers:
                if (callback != null) {
                    callback.onAddStickers(0);
                }
                break;
            case R.id.tv_event_input_voice:
                // A tap while recording stops it; any other tap starts a new recording.
                if (mIsRecord) {
                    resolveStopRecord();
                } else {
                    resolveRecord();
                }
                break;
            case R.id.dialog_tv_add_audio:
                // The upload is ignored while recording or when no path is set, for instance after
                // a recorder error.
                if (mIsRecord || TextUtils.isEmpty(filePath)) {
                    break;
                }
                File file = new File(filePath);
                //上传文件
                OSS_Local_FileBeUpload fileUpload = new OSS_Local_FileBeUpload();
                fileUpload.setFileType(302);
                fileUpload.setFunctionType(600);
                fileUpload.setUuid(VCApplication.Uuid);
                fileUpload.setFile(file);
                fileUpload.setCreateTime(System.currentTimeMillis());
                // The upload name joins the formatted current time and a random code from
                // CommonUtil with an underscore.
                fileUpload.setFileName(DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis()) + "_" + CommonUtil.getFourRandomCode());
                fileUpload.setLocalFileUri(filePath);
                // The function type is read back from the object just filled, and the upload
                // continues asynchronously in uploadOSSFile.
                uploadOSSFile(fileUpload.getFunctionType(), fileUpload, fileUpload.getUuid());
                break;
            case R.id.dialog_img_audition:
                resolvePlayRecord();
                break;
        }
    }

    //自定义一个接口
    public interface OnSelectCompletedCallback {

        void onKeyboard_switch(String fileOSSUrl, String dialogContent);

        void onAddAction(String jsonData);

        void onAddStickers(long StickersId);

        void onDismiss();

        void onAddVideo(String toURL, String dialogContent);
    }

    public Dialog_Capture_Video setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    private OnSelectCompletedCallback callback;

    /**
     * Inside this method the parameter UUID shadows java.util.UUID and is only logged. Every
     * completion hides the loading dialog; only one with a non-blank URL stores it, notifies
     * onAddVideo and closes this dialog.
     */
    private void uploadOSSFile(int FunctionType, OSS_Local_FileBeUpload file, final String UUID) {
        try {
            // The loading dialog is shown before the upload starts and is hidden in both the
            // completion and failure callbacks.
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(mCtx, "音频上传中...");
            OSSManager ossManager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(file, FunctionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload file, String eventID) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(file));
                    LogManager.i(UUID + file.getFileOSSUrl());
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    // A completion with a blank URL leaves fileOSSUrl unchanged and keeps this
                    // dialog open.
                    if (StringUtil.isNotBlank(file.getFileOSSUrl())) {
                        fileOSSUrl = file.getFileOSSUrl();
                        if (callback != null) {
                            if (StringUtil.isNotBlank(fileOSSUrl)) {
                                callback.onAddVideo(fileOSSUrl, dialogContent);
                            }
                        }
                        dismiss();
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> failFileList) {
                    LogManager.i("上传错误");
                    // On failure only the loading dialog is hidden; filePath is kept, so the user
                    // can tap upload again.
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                }
            });
        } catch (Exception ex) {
            // An exception thrown while setting up the upload is only printed.
            ex.printStackTrace();
        }
    }


    private AudioPlayer audioPlayer;

    private void resolvePlayRecord() {

        // Playback needs both a non-empty path and an existing file; otherwise, for example after
        // resolveError has emptied the path, a toast is shown instead.
        if (!TextUtils.isEmpty(filePath)) {
            if (new File(filePath).exists()) {
                audioPlayer.playUrl(filePath);
                return;
            }
        }


        Toast.makeText(mCtx, "文件不存在", Toast.LENGTH_SHORT).show();

    }

    /**
     * Returning false leaves the long press unconsumed, so the view can still deliver a click
     * after it.
     */
    class startRecordListener implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            tv_event_input_voice.setText("松手录制完成");
            if (mIsRecord) {
                resolveRecord();
            }

            return false;
        }
    }

    class stopRecordListener implements View.OnClickListener {
        public void onClick(View v) {
            // Stops the recording only while one is running.
            if (mIsRecord) {
                resolveStopRecord();
            }
        }
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's metrics through the window service instead of the given
        // context's resources.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
