/*
 * Runs a bottom sheet where the user holds a button to record a microphone clip, then plays it
 * back, deletes it, or uploads it and hands the resulting URL to the caller. Pressing the record
 * button releases any recorder and player, starts a new MediaRecorder writing to a timestamped
 * file in external storage, and starts a seconds counter and a progress timer. Lifting the finger
 * stops both timers and the recorder, and enables the add button only if FileName is still set.
 * FileName, mRecorder, mPlayer and pause are shared by the touch handler, the click handler and
 * delete(), so each path releases the recorder or player before building a new one. Callers set
 * the callback through setSelectedCallback and may call verifyPermissions first to ask for
 * microphone and storage access.
 */
package com.calnonor.app.ui.live.dialog;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

/**
 * 录音配音弹窗
 */
public class Dialog_LiveQuickEdit_Recording_Dubbing extends Base_Dialog implements View.OnClickListener {
    private final RelativeLayout rl_game_bg;
    private AppCompatImageView dialog_img_back;
    private OnSelectCompletedCallback callback;
    private final Context mCtx;

    private final String word;

    private AppCompatTextView dialog_tv_add_Video;

    private AppCompatTextView dialog_tv_word;

    private AppCompatTextView dialog_tv_recording;

    private ProgressBar dialog_pb_finish_bar;

    private CloudMusicLoadingView dialog_play_clv_Left;

    private CloudMusicLoadingView dialog_play_clv_Right;

    private AppCompatImageView dialog_img_delete;

    private AppCompatTextView dialog_tv_second;

    private AppCompatImageView dialog_img_play_audio;

    private AppCompatImageView dialog_img_stop_play_audio;

    private RelativeLayout rl_recording_bj;

    /**
     * handler drives the seconds label with message 1 and handlers drives the progress bar with
     * message 2. Each is null whenever its timer is not running.
     */
    private Handler handler;
    private Handler handlers;
    /**
     * All three permissions are asked for in one request under the code GET_RECODE_AUDIO.
     */
    private static final String[] PERMISSION_ALL = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int GET_RECODE_AUDIO = 1;


    /**
     * 权限获取
     *
     */
    public static void verifyPermissions(Activity activity) {
        // Checks each of the three permissions and, if any one is missing, requests all three at
        // once. The request is asynchronous, so the method returns before the user answers.
        int permission1 = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);
        int permission2 = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionSdcard = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permission1 != PackageManager.PERMISSION_GRANTED
                || permission2 != PackageManager.PERMISSION_GRANTED || permissionSdcard != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_ALL,
                    GET_RECODE_AUDIO
            );
        }
    }

    /**
     * word is shown as the dialog text when it is not blank. Views are looked up later in
     * initView, not here.
     */
    public Dialog_LiveQuickEdit_Recording_Dubbing(Context mCtx, RelativeLayout rl_game_bg, String word) {
        super(mCtx, R.style.dialog_Translucent);
        this.word = word;
        this.rl_game_bg = rl_game_bg;
        this.mCtx = mCtx;
    }

    /**
     * Null means no recording is kept. It is set on every press of the record button and cleared
     * by delete() or when the recording fails.
     */
    private String FileName = null;

    /**
     * Null whenever no playback player exists; releasePlayer() returns it to null.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Non-null only from a press of the record button until release() runs.
     */
    private MediaRecorder mRecorder = null;

    /**
     * 设置弹窗内容布局
     */
    @Override
    protected void setContentLayout() {
        // Android requires requestWindowFeature before setContentView, otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit_recording_dubbing, null);
        setContentView(view);

        Dialog_LiveQuickEdit_Recording_Dubbing.this.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and half its height; a 1080 x 2340 display gives a 1080 x 1170 window.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.5);
        getWindow().setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        dialog_tv_word = findViewById(R.id.dialog_tv_word);
        dialog_tv_add_Video = findViewById(R.id.dialog_tv_add_Video);
        // The add button stays disabled until a press ends with FileName still set.
        dialog_tv_add_Video.setEnabled(false);

        dialog_tv_recording = findViewById(R.id.dialog_tv_recording);
        dialog_pb_finish_bar = findViewById(R.id.dialog_pb_finish_bar);
        dialog_play_clv_Left = findViewById(R.id.dialog_play_clv_Left);
        dialog_play_clv_Right = findViewById(R.id.dialog_play_clv_Right);
        dialog_img_delete = findViewById(R.id.dialog_img_delete);
        dialog_tv_second = findViewById(R.id.dialog_tv_second);
        dialog_img_play_audio = findViewById(R.id.dialog_img_play_audio);
        dialog_img_stop_play_audio = findViewById(R.id.dialog_img_stop_play_audio);
        rl_recording_bj = findViewById(R.id.rl_recording_bj);
        if (StringUtil.isNotBlank(word)) {
            dialog_tv_word.setText(word);
        }
    }

    /**
     * 按下的时候刷新定时器用的
     */
    private int timeNum = 0;
    /**
     * 进度条的游标
     */
    private int Num = 0;

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);
        dialog_img_delete.setOnClickListener(this);
        dialog_img_play_audio.setOnClickListener(this);
        dialog_img_stop_play_audio.setOnClickListener(this);

        // The listener returns true for every event, which consumes the whole gesture so ACTION_UP
        // reaches it. Actions other than down and up are consumed and ignored.
        dialog_tv_recording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        LogManager.i("点击了长按");
                        // Frees any leftover recorder and player so only one of each exists and
                        // the new clip is not recorded over playback.
                        release();
                        releasePlayer();
                        if (callback != null) {
                            callback.onStartSound();
                        }
                        dialog_play_clv_Left.setVisibility(View.VISIBLE);
                        dialog_play_clv_Right.setVisibility(View.VISIBLE);

                        dialog_tv_recording.setText("松手录制完成");
                        // Both counters restart, so each press counts from 0s with an empty
                        // progress bar.
                        timeNum = 0;
                        Num = 0;

                        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
                        FileName += "/" + DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis()) + "_" + CommonUtil.getFourRandomCode() + ".wav";

                        mRecorder = new MediaRecorder();
                        mRecorder.setOutputFile(FileName);
                        //设置录音机的音频源为麦克风
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        //设置录音后的文件格式为默认格式
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        rl_recording_bj.setVisibility(View.VISIBLE);
                        // Failures of prepare() and start() are logged and clear FileName. Both
                        // timers still start.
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

                        // The seconds timer starts first because the progress timer stops on the
                        // same timeNum counter.
                        createTime();
                        createProgress();
                        break;
                    case MotionEvent.ACTION_UP:
                        LogManager.i("点击了");
                        if (callback != null) {
                            callback.onStopSound();
                        }
                        // The timers are cancelled before the recorder stops, so the label and bar
                        // freeze at the length reached.
                        cancelTime();
                        cancelTimes();
                        // release() can clear FileName when stop() fails, and the check below then
                        // treats the press as a failed recording.
                        release();
                        dialog_img_stop_play_audio.setVisibility(View.GONE);
                        dialog_img_play_audio.setVisibility(View.VISIBLE);
                        dialog_img_delete.setVisibility(View.VISIBLE);
                        dialog_tv_recording.setVisibility(View.VISIBLE);
                        dialog_tv_recording.setText("重新录制");

                        dialog_play_clv_Left.setVisibility(View.GONE);
                        dialog_play_clv_Right.setVisibility(View.GONE);
                        // FileName is null here when the recording failed.
                        if (FileName != null) {
                            dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                            dialog_tv_add_Video.setTextColor(Color.parseColor("#272e36"));
                            dialog_tv_add_Video.setEnabled(true);
                        } else {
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
     * Stops and frees the recorder when one exists, then nulls it so a second call does nothing.
     * An IllegalStateException from release() is printed and leaves mRecorder set.
     */
    private void release() {
        if (mRecorder != null) {
            try {
                try {
                    // stop() throws a RuntimeException when no valid audio was received, e.g.
                    // after a very short press. It is caught so release() still runs, and the
                    // clip is dropped.
                    mRecorder.stop();
                } catch (RuntimeException exception) {
                    FileName = null;
                }
                mRecorder.release();
                mRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frees the player when one exists, and in every case resets pause to -1 and shows the play
     * icon.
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

    /**
     * Releasing the player here ends playback once the dialog stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dialog_img_play_audio:
                // pause 0 resumes the existing player. -1 (never played or released) or 1 builds
                // a new MediaPlayer from FileName, when a recording is kept.
                if (pause == 0) {
                    dialog_img_play_audio.setVisibility(View.GONE);
                    dialog_img_stop_play_audio.setVisibility(View.VISIBLE);
                    mPlayer.start();
                    pause = 1;
                } else if (FileName != null) {
                    // Frees any earlier player and resets pause to -1 before the new player is
                    // built.
                    releasePlayer();
                    mPlayer = new MediaPlayer();

                    try {
                        mPlayer.setDataSource(FileName);
                        // prepare() loads the file synchronously. On an IOException only a log
                        // line is written and the play icon stays visible, because the icons are
                        // swapped only after start().
                        mPlayer.prepare();
                        mPlayer.start();
                        dialog_img_stop_play_audio.setVisibility(View.VISIBLE);
                        dialog_img_play_audio.setVisibility(View.GONE);

                        // Completion swaps the icons back but leaves pause at 1, so the next press
                        // of play builds a new player and starts from the beginning.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                LogManager.i("播放完毕");
                                dialog_img_stop_play_audio.setVisibility(View.GONE);
                                dialog_img_play_audio.setVisibility(View.VISIBLE);
                            }
                        });

                    } catch (IOException e) {
                        LogManager.i("播放失败");
                    }
                }
                break;
            case R.id.dialog_img_stop_play_audio:
                dialog_img_play_audio.setVisibility(View.VISIBLE);
                dialog_img_stop_play_audio.setVisibility(View.GONE);
                // Setting pause to 0 makes the next play press resume this player from the paused
                // position.
                mPlayer.pause();
                pause = 0;
                break;

            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            // The caller is told onDismiss, but the dialog stays open after the clip is deleted.
            case R.id.dialog_img_delete:
                if (callback != null) {
                    callback.onDismiss();
                }
                delete();
                break;

            case R.id.dialog_tv_add_Video:

                // This button is enabled only after a press ends with FileName set, and delete()
                // disables it again.
                File uploadFile = new File(FileName);
                OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                ossFile.setFileType(301);
                ossFile.setFunctionType(600);
                ossFile.setUuid(VCApplication.Uuid);

                ossFile.setFile(uploadFile);
                ossFile.setCreateTime(System.currentTimeMillis());

                // The upload name is a timestamp and a four-character code with no extension,
                // separate from the local path kept in localFileUri.
                ossFile.setFileName(DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis()) + "_" + CommonUtil.getFourRandomCode());
                ossFile.setLocalFileUri(FileName);

                uploadOSSFile(ossFile.getFunctionType(), ossFile, ossFile.getUuid());
                break;
        }
    }

    /**
     * -1 before any playback or once the player is released, 1 while playing, 0 after the pause
     * button.
     */
    private int pause = -1;  //1 播放中   0 已暂停

    /**
     * Disables the add button first so it cannot be pressed again while the upload runs. On
     * success the uploaded URL goes to onAddVideo and the dialog closes. On failure the button is
     * enabled again so the user can retry. An exception thrown while starting the upload is
     * printed and leaves the button disabled.
     */
    private void uploadOSSFile(int oss_functionType, OSS_Local_FileBeUpload ossFile, String UUID) {
        try {

            dialog_tv_add_Video.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_24dp);
            dialog_tv_add_Video.setTextColor(Color.parseColor("#FFFFFF"));
            dialog_tv_add_Video.setEnabled(false);

            OSSManager mOSSManager = new OSSManager(mCtx);

            LogManager.unityJava("upload begin!");
            mOSSManager.uploadLocalFile(ossFile, oss_functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    LogManager.i(UUID + fileBeUpload.getFileOSSUrl());
                    if (callback != null) {
                        callback.onAddVideo(fileBeUpload.getFileOSSUrl());
                    }
                    dismiss();
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {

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
     * Returns the dialog so the call can be chained after the constructor.
     */
    public Dialog_LiveQuickEdit_Recording_Dubbing setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onStartSound and onStopSound bracket each record press, onDismiss comes from the back and
     * delete buttons, and onAddVideo receives the uploaded URL.
     */
    public interface OnSelectCompletedCallback {
        void onAddVideo(String FileName);

        void onAddAudio(String FileName);

        void onDismiss();

        void onStartSound();

        void onStopSound();
    }

    private String mFilePath;

    //删除当前录音
    public void delete() {

        release();
        releasePlayer();
        if (FileName != null) {
            File file = new File(FileName);
            file.delete();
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
     * Posts message 1 at once and then once a second. Trace: the label shows 0s and timeNum
     * becomes 1, and so on up to 15s with timeNum at 16. The next message sees 16 and cancels.
     * Reaching 16 stops only the counters; the recorder runs until the finger is lifted. The
     * callback returns false, so the Handler's own handleMessage also runs.
     */
    private void createTime() {
        if (handler != null) {
            cancelTime();
        }
        handler = new Handler(message -> {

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
     * Advances the bar by one step every 100 ms, about ten steps per counted second. It stops on
     * timeNum rather than on Num, so it ends only when the seconds timer reaches 16 or when
     * cancelTimes() runs.
     */
    private void createProgress() {
        if (handlers != null) {
            cancelTimes();
        }
        handlers = new Handler(message -> {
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
     * Removing the pending message breaks the self-posting chain. Nulling the field lets
     * createTime() tell that no timer is running.
     */
    private void cancelTime() {
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    private void cancelTimes() {
        if (handlers != null) {
            handlers.removeMessages(2);
            handlers = null;
        }
    }
}
