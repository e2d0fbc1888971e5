/*
 * Shows a bottom dialog where the user holds a button to record a microphone clip, then plays it
 * back, deletes it or uploads it to OSS and passes the resulting URL back to the caller. A touch
 * listener on the record button drives the cycle. Pressing creates a MediaRecorder that writes to
 * a new file in external storage and starts two Handler tickers for the seconds label and the
 * progress bar. Releasing stops the tickers and the recorder, and enables upload only if FileName
 * is still set. FileName, mRecorder, mPlayer and pause are shared by the touch and click handlers,
 * release(), releasePlayer() and delete(). Callers register an OnSelectCompletedCallback through
 * setSelectedCallback, and verifyPermissions can request microphone and storage access.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.view.CloudMusicLoadingView;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class Dialog_ModellingLiveQuickEdit_Recording_Dubbing extends Base_Dialog implements View.OnClickListener {

    private String mFilePath;
    private final ConstraintLayout rl_game_bg;

    private AppCompatImageView dialog_img_back;
    private final String word;
    private AppCompatTextView dialog_tv_word;
    private AppCompatTextView dialog_tv_add_Video;
    private AppCompatTextView dialog_tv_recording;
    private ProgressBar dialog_pb_finish_bar;
    private CloudMusicLoadingView dialog_play_clv_Left;
    private CloudMusicLoadingView dialog_play_clv_Right;
    private AppCompatImageView dialog_img_delete;
    private RelativeLayout rl_recording_bj;
    private AppCompatTextView dialog_tv_second;
    /**
     * Absolute path of the current recording. It is null before any press, after delete(), and
     * when prepare, start or stop fails; playback, upload and delete all depend on it.
     */
    private String FileName = null;
    private AppCompatImageView dialog_img_play_audio;
    private MediaPlayer mPlayer = null;
    private MediaRecorder mRecorder = null;
    private AppCompatImageView dialog_img_stop_play_audio;
    /**
     * Request code passed to requestPermissions, so the activity's onRequestPermissionsResult
     * receives the answer under this code.
     */
    private static final int GET_RECODE_AUDIO = 1;
    private static final String[] PERMISSION_ALL = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Seconds shown in dialog_tv_second and the stop condition for both tickers, which halt once
     * it reaches 16.
     */
    private int timeNum=0;
    /**
     * Progress bar value, advanced by the 100 ms ticker.
     */
    private int Num=0;
    /**
     * Playback state: -1 means no paused player (set by releasePlayer), 0 means paused by the stop
     * icon, 1 means resumed after a pause. Only the value 0 changes what the play icon does.
     */
    private int pause = -1;
    /**
     * handlers drives the progress bar with message 2 and handler drives the seconds label with
     * message 1; each is set to null when cancelled.
     */
    private Handler handlers;
    private Handler handler;
    private final Context mCtx;

    /**
     * Keeps the prompt word for initView and the context for inflating the layout and reading
     * screen metrics.
     */
    public Dialog_ModellingLiveQuickEdit_Recording_Dubbing(@NonNull Context context, ConstraintLayout rl_game_bg, String word) {
        super(context, R.style.dialog_Translucent);
        this.word=word;
        this.rl_game_bg=rl_game_bg;
        this.mCtx=context;
    }

    /**
     * Lets the owner hear about recording start and stop, dismiss requests and the uploaded file's
     * URL.
     */
    public interface OnSelectCompletedCallback {
        void onAddVideo(String videoPath);

        void onAddAudio(String audioPath);

        void onStartSound();

        void onDismiss();

        void onStopSound();
    }

    private OnSelectCompletedCallback callback;

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit_recording_dubbing, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and half its height, e.g. a 1080x2340 screen gives a 1080x1170 window
        // anchored at the bottom.
        layoutParams.width = (int) (dm.widthPixels * 1.0);
        layoutParams.height = (int) (dm.heightPixels * 0.5);
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        dialog_tv_word = (AppCompatTextView) findViewById(R.id.dialog_tv_word);
        dialog_tv_add_Video = (AppCompatTextView) findViewById(R.id.dialog_tv_add_Video);
        // Upload stays disabled until a press ends with FileName still set.
        dialog_tv_add_Video.setEnabled(false);
        dialog_tv_recording = (AppCompatTextView) findViewById(R.id.dialog_tv_recording);
        dialog_pb_finish_bar = (ProgressBar) findViewById(R.id.dialog_pb_finish_bar);
        dialog_play_clv_Left = (CloudMusicLoadingView) findViewById(R.id.dialog_play_clv_Left);
        dialog_play_clv_Right = (CloudMusicLoadingView) findViewById(R.id.dialog_play_clv_Right);
        dialog_img_delete = (AppCompatImageView) findViewById(R.id.dialog_img_delete);
        dialog_tv_second = (AppCompatTextView) findViewById(R.id.dialog_tv_second);
        dialog_img_play_audio = (AppCompatImageView) findViewById(R.id.dialog_img_play_audio);
        dialog_img_stop_play_audio = (AppCompatImageView) findViewById(R.id.dialog_img_stop_play_audio);
        rl_recording_bj = (RelativeLayout) findViewById(R.id.rl_recording_bj);


        //对字进行处理
        if (StringUtil.isNotBlank(word)) {
            dialog_tv_word.setText(word);
        }
    }

    /**
     * If any of the three permissions is missing, all three in PERMISSION_ALL are requested
     * together; the result is delivered asynchronously to the activity.
     */
    public static void verifyPermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        int permission_two = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission_three = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 如果缺少任一权限，就申请
        if (permission != PackageManager.PERMISSION_GRANTED || permission_two != PackageManager.PERMISSION_GRANTED || permission_three != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_ALL, GET_RECODE_AUDIO);
        }

    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);
        dialog_img_delete.setOnClickListener(this);
        dialog_img_play_audio.setOnClickListener(this);
        dialog_img_stop_play_audio.setOnClickListener(this);


        dialog_tv_recording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP are handled, and true is returned for every event so the view
                // keeps receiving the gesture through ACTION_UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogManager.i("点击了长按");
                        // Frees any earlier recorder and player so a new recording never overlaps
                        // them; releasePlayer also resets the play icons and pause.
                        release();
                        releasePlayer();
                        if (callback!=null){
                            callback.onStartSound();
                        }
                        dialog_play_clv_Left.setVisibility(View.VISIBLE);
                        dialog_play_clv_Right.setVisibility(View.VISIBLE);
                        dialog_tv_recording.setText("松手录制完成");
                        // Both counters restart at zero so the label and bar begin fresh on each
                        // press.
                        timeNum=0;
                        Num=0;
                        //文件位置
                        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
                        //文件名
                        String fileName=DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis())+"_"+
                                CommonUtil.getFourRandomCode()+".wav";
                        // The path is the external storage root plus the formatted current time,
                        // an underscore, a four-character code and ".wav", although the recorder
                        // is set to AAC in the default container.
                        FileName += "/"+fileName;
                        //开始录制
                        mRecorder = new MediaRecorder();
                        mRecorder.setOutputFile(FileName);
                        //MediaRecorder.AudioSource.MIC：音频输入源为麦克风
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        //MediaRecorder.OutputFormat.DEFAULT：使用默认的输出格式
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                        //MediaRecorder.AudioEncoder.AAC：使用AAC编码
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        rl_recording_bj.setVisibility(View.VISIBLE);
                        // A failed prepare or start is logged and clears FileName. The handler
                        // carries on, so the timers still run.
                        try {
                            mRecorder.prepare();
                        } catch (IOException e) {
                            LogManager.i("prepare() failed");
                            FileName = null;
                        }
                        try {
                            mRecorder.start();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            FileName = null;
                        }
                        // Each of these cancels any ticker left from an earlier press before
                        // posting its first message.
                        createTime();
                        createProgress();
                        break;
                    case MotionEvent.ACTION_UP:
                        LogManager.i("点击了");
                        if (callback!=null){
                            callback.onStopSound();
                        }
                        // Tickers are cancelled before release() stops the recorder. release() can
                        // clear FileName, so the null check below must come after it.
                        cancelTime();
                        cancelTimes();
                        release();
                        dialog_img_stop_play_audio.setVisibility(View.GONE);
                        dialog_img_play_audio.setVisibility(View.VISIBLE);
                        dialog_img_delete.setVisibility(View.VISIBLE);
                        dialog_tv_recording.setVisibility(View.VISIBLE);
                        dialog_tv_recording.setText("重新录制");
                        dialog_play_clv_Left.setVisibility(View.GONE);
                        dialog_play_clv_Right.setVisibility(View.GONE);

                        // FileName is null here when the recording failed.
                        if (FileName!=null){
                            dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                            dialog_tv_add_Video.setTextColor(Color.parseColor("#272e36"));
                            dialog_tv_add_Video.setEnabled(true);
                        }else {
                            dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_24dp);
                            dialog_tv_add_Video.setTextColor(Color.parseColor("#FFFFFF"));
                            dialog_tv_add_Video.setEnabled(false);
                            ToastUtil.toastLongMessage("录制失败，请重试");
                        }
                        break;
                }

                return true;
            }
        });


    }

    /**
     * stop() throws a RuntimeException when too little was recorded, for example on a very short
     * press. It is caught so release() still frees the recorder, and the clip is dropped.
     */
    private void release() {
        if (mRecorder != null) {
            try {
                try {
                    mRecorder.stop();
                } catch (RuntimeException stopException) {
                    FileName = null;
                }
                mRecorder.release();
                // Nulled so a later call, e.g. from delete() after ACTION_UP, skips the stop and
                // release.
                mRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frees the player if there is one, then in every case clears pause to -1 and shows the play
     * icon instead of the stop icon.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        pause = -1;
        dialog_img_stop_play_audio.setVisibility(View.GONE);
        dialog_img_play_audio.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_img_back:
                if (callback!=null){
                    callback.onDismiss();
                }
                dismiss();
                break;
            // Delete also reports onDismiss, but it leaves the dialog open and only resets the
            // recording.
            case R.id.dialog_img_delete:
                if (callback!=null){
                    callback.onDismiss();
                }
                delete();
                break;
            case R.id.dialog_img_play_audio:
                //暂停后的开始
                if (pause == 0) {
                    dialog_img_play_audio.setVisibility(View.GONE);
                    dialog_img_stop_play_audio.setVisibility(View.VISIBLE);
                    mPlayer.start();
                    pause = 1;
                } else if (FileName != null) {
                    releasePlayer();
                    mPlayer = new MediaPlayer();
                    try {
                        mPlayer.setDataSource(FileName);
                        mPlayer.prepare();
                        mPlayer.start();
                        dialog_img_stop_play_audio.setVisibility(View.VISIBLE);
                        dialog_img_play_audio.setVisibility(View.GONE);
                        // The listener only swaps the icons back and leaves pause unchanged, so
                        // after a clip that was resumed (pause 1) finishes, the next tap rebuilds
                        // the player.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                LogManager.i("播放完毕");
                                dialog_img_stop_play_audio.setVisibility(View.GONE);
                                dialog_img_play_audio.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (IOException e) {
                        // If setDataSource or prepare fails, the error is only logged and the
                        // icons stay as they were, because they change only after start().
                        LogManager.i("播放失败");
                    }
                }
                break;
            // This icon is shown only after playback starts or resumes, and releasePlayer() and
            // ACTION_UP hide it. Pausing sets pause to 0 so the play branch above resumes this
            // same player.
            case R.id.dialog_img_stop_play_audio:
                dialog_img_play_audio.setVisibility(View.VISIBLE);
                dialog_img_stop_play_audio.setVisibility(View.GONE);
                mPlayer.pause();
                pause = 0;
                break;
            // Builds an upload record for FileName with file type 301 and function type 600. The
            // upload name is the formatted time plus a random code with no extension, while the
            // local URI keeps the full path.
            case R.id.dialog_tv_add_Video:
                File file= new File(FileName);
                OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
                fileBeUpload.setFileType(301);
                fileBeUpload.setFunctionType(600);
                fileBeUpload.setUuid( VCApplication.Uuid);
                fileBeUpload.setFile(file);
                fileBeUpload.setCreateTime(System.currentTimeMillis());
                fileBeUpload.setFileName(DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis())+"_"+
                        CommonUtil.getFourRandomCode());
                fileBeUpload.setLocalFileUri(FileName);

                // Function type and UUID are read back from the record that was just filled in.
                uploadOSSFile(fileBeUpload.getFunctionType(),fileBeUpload,fileBeUpload.getUuid());
                break;
        }
    }

    public Dialog_ModellingLiveQuickEdit_Recording_Dubbing setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Disables the upload button while the upload runs so it cannot start twice. onCompleted sends
     * the OSS URL through onAddVideo and dismisses the dialog, and onFailed enables the button
     * again. UUID is only used in a log line.
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload fileBeUpload, final String UUID) {
        try {
            dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_24dp);
            dialog_tv_add_Video.setTextColor(Color.parseColor("#FFFFFF"));
            dialog_tv_add_Video.setEnabled(false);

            OSSManager ossManager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(fileBeUpload, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    LogManager.i(UUID+fileBeUpload.getFileOSSUrl());
                    if (callback!=null){
                        callback.onAddVideo(fileBeUpload.getFileOSSUrl());
                    }
                    Dialog_ModellingLiveQuickEdit_Recording_Dubbing.this.dismiss();
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> failedFileList) {
                    dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    dialog_tv_add_Video.setTextColor(Color.parseColor("#272e36"));
                    dialog_tv_add_Video.setEnabled(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * 重置录制环境
         */
        public void delete() {
            // Stops the recorder and player first so the file is no longer in use when it is
            // deleted. If FileName is already null, only this cleanup runs and the rest of the UI
            // is left as it is.
            release();
            releasePlayer();
            if (FileName != null) {
                new File(FileName).delete();
                FileName = null;
                dialog_img_delete.setVisibility(View.GONE);
                rl_recording_bj.setVisibility(View.GONE);
                dialog_tv_recording.setVisibility(View.VISIBLE);

                dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_24dp);
                dialog_tv_add_Video.setTextColor(Color.parseColor("#FFFFFF"));
                dialog_tv_add_Video.setEnabled(false);
            }
        }
        /**
         * Posts message 1 at once and then every 1000 ms, showing timeNum and then incrementing
         * it. The label reads 0s on press and 15s fifteen seconds later; at sixteen seconds
         * timeNum is 16 and the ticker cancels itself. Only the label stops, and the recorder runs
         * until release().
         */
        private void createTime(){
            if (handler != null) {
                cancelTime();
            }
            handler = new Handler(msg -> {
                if (timeNum < 16) {
                    dialog_tv_second.setText(timeNum + "s");
                    timeNum++;
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    cancelTime();
                }
                return false;
            });
            handler.sendEmptyMessage(1);
        }
        /**
         * Ticks every 100 ms, setting the bar to Num and then incrementing it. It stops on timeNum
         * rather than Num, so when the seconds ticker reaches 16 after sixteen seconds the bar has
         * moved about 160 steps.
         */
        private void createProgress(){
            if (handlers != null) {
                cancelTimes();
            }
            handlers = new Handler(msg -> {
                if (timeNum < 16) {
                    dialog_pb_finish_bar.setProgress(Num);
                    Num++;
                    handlers.sendEmptyMessageDelayed(2, 100);
                } else {
                    cancelTimes();
                }
                return false;
            });
            handlers.sendEmptyMessage(2);
        }
        /**
         * removeMessages drops the pending tick, and setting the field to null lets createTime
         * tell whether a ticker is still running.
         */
        private void cancelTime() {
            if (handler != null) {
                handler.removeMessages(1);
                handler = null;
            }
        }

        /**
         * Does the same as cancelTime for the progress ticker and its message 2.
         */
        private void cancelTimes() {
            if (handlers != null) {
                handlers.removeMessages(2);
                handlers = null;
            }
        }

}
