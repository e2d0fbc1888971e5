/*
 * A bottom popup that records a voice clip of up to about 30 seconds, lets the user play it back,
 * delete it or re-record it, and uploads the finished file to OSS under a theatre-specific name.
 * The main button's click handler switches between recording and playback according to
 * isRecordCompleted, and one Runnable, ticking every 100 ms on recorderHandler, drives both the
 * recording timer and the playback progress bar. Ticking stops through a queued what==1 message to
 * handlerStop. A successful upload passes the file URL to the registered listener and dismisses
 * the popup, and every dismissal resets the state for the next showing.
 */
package com.calnonor.app.ui.popwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.record.AudioRecorder;
import com.calnonor.app.utils.record.FileUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 悬浮框类
 *
 */
public class PopWindow_Unity_SoundRecord extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the OSS URL of an uploaded recording; while null, the upload still runs and the
     * popup still closes, but nobody is told the URL.
     */
    private UnitySoundRecordListener listener;

    /**
     * Retention is SOURCE, so these values are checked only by lint and the compiler and leave no
     * trace at run time.
     */
    @IntDef({VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW, VerticalPosition.ALIGN_TOP, VerticalPosition.ALIGN_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    @IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    private final Context mCtx;
    private final Intent recorderIntent = null;
    private AudioRecorder audioRecorder;
    private View containerView;
    private AppCompatImageView img_USRPop_closeBtn,
            img_USRPop_confirmBtn,
            img_USRPop_mainButton,
            img_USRPop_deleteBtn,
            img_USRPop_resetBtn;
    private AppCompatTextView tv_USRPop_recordState;
    private LinearLayout ll_USRPop_deleteView, ll_USRPop_resetView;
    private RelativeLayout rl_USRPop_soundTimeLength;
    private String localSoundPath = "";
    private ProgressBar pro_USRPop_soundTimeLength;
    private AppCompatTextView tv_USRPop_soundLength;
    /**
     * Selects the mode for both the ticker and the main button: false means record or stop, true
     * means play or pause the finished clip.
     */
    private boolean isRecordCompleted = false;
    private boolean isRecording = false;
    private boolean isPlaying = false;
    /**
     * Recorded length in seconds, grown in 0.1 steps by the ticker; it is the divisor for playback
     * progress.
     */
    private BigDecimal soundLength = new BigDecimal(0);
    /**
     * Seconds played so far, in 0.1 steps; it is cleared whenever playback stops or a new
     * recording starts.
     */
    private BigDecimal soundPlayLength = BigDecimal.ZERO;
    /**
     * Runs update_thread on the looper of the thread that builds the popup, which must be the UI
     * thread because the ticker touches views.
     */
    private final Handler recorderHandler = new Handler();
    private Long theatreId;
    //上传完成后关闭弹窗
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            LogManager.oss("oss上传dismiss");
            dismiss();
        }
    };
    /**
     * Ticker that re-posts itself every 100 ms until handlerStop removes it, so each run stands
     * for one tenth of a second.
     */
    Runnable update_thread = new Runnable() {

        @Override
        public void run() {
            //更新进度
            if (isRecordCompleted) {
                // Progress is played*100/length, kept at the dividend's scale of 1; for example,
                // after 1.0 s of a 4.0 s clip it is 100.0/4.0 = 25.0, giving 25.
                soundPlayLength = soundPlayLength.add(new BigDecimal("0.1"));
                //播放进度条
                pro_USRPop_soundTimeLength.setProgress(soundPlayLength
                        .multiply(new BigDecimal(100))
                        .divide(soundLength, RoundingMode.HALF_UP).intValue());
                //播放完成条件
                if (soundPlayLength.compareTo(soundLength) >= 0) {
                    img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_play_default);
                    img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
                    stopPlaying();
                }
            } else {
                soundLength = soundLength.add(new BigDecimal("0.1"));
                //长度文字
                tv_USRPop_soundLength.setText(soundLength.setScale(1, RoundingMode.HALF_UP).toString() + " S");
                //录音进度条
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        rl_USRPop_soundTimeLength.getLayoutParams();
                // The timer box grows by 1 dp from its measured width on each tick, so about 10 dp
                // per second, starting from the 80 dp that resetState sets.
                layoutParams.width = new BigDecimal(rl_USRPop_soundTimeLength.getMeasuredWidth())
                        .add(new BigDecimal(DisplayUtil.dip2px(mCtx, 1))).intValue();
                rl_USRPop_soundTimeLength.setLayoutParams(layoutParams);
                //录音超过30秒自动结束
                if (soundLength.compareTo(new BigDecimal(30)) > 0) {
                    img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_play_default);
                    img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
                    stopPlaying();
                    stopSoundRecord();
                    tv_USRPop_recordState.setText("");
                    isPlaying = false;
                }
            }
            // This re-post also runs on the tick that stops recording; the what==1 message queued
            // by the stop methods is handled before this 100 ms post comes due, and removes it.
            recorderHandler.postDelayed(this, 100);
        }
    };

    /**
     * Removes the ticker through the message queue instead of directly, because a direct removal
     * made inside update_thread would be undone by its own re-post at the end of run().
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                recorderHandler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };
    private WindowManager.LayoutParams params;
    /**
     * Set by the permission callbacks; it stays false until a result arrives, so a tap before then
     * is treated as allowed.
     */
    private boolean notPermission;

    public void setTheatreId(Long theatreId) {
        this.theatreId = theatreId;
    }


    /**
     * Window settings are applied only when inflation succeeds, but initData and the permission
     * request run either way. Height is a fixed 278 dp and the window is not focusable, so it does
     * not take key input.
     */
    public PopWindow_Unity_SoundRecord(Context context) {
        super();
        this.mCtx = context;

        if (initView()) {
            this.setContentView(containerView);

            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(DisplayUtil.dip2px(context, 278));
            this.setTouchable(true);
            this.setFocusable(false);
            this.setOutsideTouchable(false);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.default_color_transparent)));
            // 设置弹出窗体显示时的动画
            this.setAnimationStyle(R.style.shop_popup_window_anim);
        }
        initData();
        LogManager.i("获取权限init" + notPermission);
        checkPermission();
    }

    /**
     * mCtx must be an Activity or the casts fail. The popup is anchored to the content view at the
     * bottom, 10 dp up, and the activity window's alpha is forced to fully opaque.
     */
    public void showWindowInDefault() {
        showAtLocation((View) ((Activity) mCtx).getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.BOTTOM,
                //最后两个参数为x,y轴修改需要调整弹窗位置的
                DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 10));

        //设置透明的参数
        params = (((Activity) mCtx).getWindow()).getAttributes();
        //主要设置透明度
        params.alpha = 1.0f;
        ((Activity) mCtx).getWindow().setAttributes(params);
    }


    /**
     * Inflates the layout, binds the views and attaches the click listeners; any exception is
     * printed and reported as false, which leaves the popup without content.
     */
    private boolean initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) mCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            containerView = inflater.inflate(
                    R.layout.pop_layout_unity_soundrecord, null);
            img_USRPop_closeBtn = containerView.findViewById(R.id.img_USRPop_closeBtn);
            img_USRPop_confirmBtn = containerView.findViewById(R.id.img_USRPop_confirmBtn);
            img_USRPop_mainButton = containerView.findViewById(R.id.img_USRPop_mainButton);
            tv_USRPop_recordState = containerView.findViewById(R.id.tv_USRPop_recordState);
            ll_USRPop_deleteView = containerView.findViewById(R.id.ll_USRPop_deleteView);
            img_USRPop_deleteBtn = containerView.findViewById(R.id.img_USRPop_deleteBtn);
            ll_USRPop_resetView = containerView.findViewById(R.id.ll_USRPop_resetView);
            img_USRPop_resetBtn = containerView.findViewById(R.id.img_USRPop_resetBtn);
            rl_USRPop_soundTimeLength = containerView.findViewById(R.id.rl_USRPop_soundTimeLength);
            pro_USRPop_soundTimeLength = containerView.findViewById(R.id.pro_USRPop_soundTimeLength);
            tv_USRPop_soundLength = containerView.findViewById(R.id.tv_USRPop_soundLength);


            initListener();
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Uses the AudioRecorder singleton, so recording state lives outside this popup.
     */
    private void initData() {
        audioRecorder = AudioRecorder.getInstance();
    }

    private void initListener() {
        img_USRPop_closeBtn.setOnClickListener(this);
        img_USRPop_confirmBtn.setOnClickListener(this);
        //录音
        img_USRPop_mainButton.setOnClickListener(this);
        img_USRPop_deleteBtn.setOnClickListener(this);
        img_USRPop_resetBtn.setOnClickListener(this);
    }

    /**
     * Stops a recording still in progress so the recorder is not left running, releases any
     * player, stops the ticker and resets the views, so the next show() starts clean.
     */
    @Override
    public void dismiss() {
        if (isRecording && !isRecordCompleted) {
            audioRecorder.stopRecord();
        }
        stopPlay();
        recorderHandler.removeCallbacks(update_thread);
        resetState();
        super.dismiss();
    }


    /**
     * All five buttons share this handler and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_USRPop_closeBtn:
                dismiss();
                break;

            case R.id.img_USRPop_confirmBtn:
                //点击上传oss
                if (null != localSoundPath && localSoundPath.length() > 0) {
                    try {
                        uploadToOSS(new File(localSoundPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastLongMessage("上传失败");
                    }
                }
                break;

            case R.id.img_USRPop_mainButton:
                //是否已经录制完成
                if (!isRecordCompleted) {
                    // While permission is denied, each tap asks again and leaves the recording
                    // state untouched.
                    if (notPermission) {
                        LogManager.i("获取权限点击事件" + notPermission);
                        checkPermission();
                        return;
                    }
                    // Flipped before acting, so the first tap records and the second tap stops.
                    isRecording = !isRecording;
                    if (isRecording) {
                        startSoundRecord();
                    } else {
                        stopSoundRecord();
                    }
                } else {
                    isPlaying = !isPlaying;
                    if (isPlaying) {
                        //播放
                        playSound();
                    } else {
                        stopPlaying();
                    }
                }
                break;

            // Discards the clip: playback and the ticker are stopped first, then the path, length
            // and buttons go back to the initial microphone state.
            case R.id.img_USRPop_deleteBtn:
                //删除
                stopPlaying();
                resetState();
                break;

            // Re-record skips the permission check and starts a new recording at once, after
            // clearing the played time, the player and the state.
            case R.id.img_USRPop_resetBtn:
                //重新录制
                isPlaying = false;
                img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_play_default);
                img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
                recorderHandler.removeCallbacks(update_thread);
                soundPlayLength = BigDecimal.ZERO;
                stopPlay();
                resetState();
                startSoundRecord();

                break;
        }
    }

    /**
     * Asks for microphone and storage read access at run time; only the denied branch informs the
     * user, and the result is known only through notPermission.
     */
    private void checkPermission() {
        AndPermission.with(mCtx)
                .runtime()
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        notPermission = false;
                        LogManager.i("获取权限成功" + notPermission);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LogManager.i("获取权限失败" + notPermission);
                        notPermission = true;
                        ToastUtil.toastLongMessage("配音需要权限才能进行");
                    }
                }).start();
    }

    //开始录音
    private void startSoundRecord() {
        // Clears the playback counter and sets isRecording itself, because the re-record button
        // reaches here without going through the toggle in onClick.
        soundPlayLength = BigDecimal.ZERO;
        isRecording = true;
        img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_stop_default);
        img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
        tv_USRPop_recordState.setVisibility(View.VISIBLE);
        tv_USRPop_recordState.setText("停止配音");
        // The ticker is started before the recorder, so the displayed length begins counting as
        // recording starts.
        recorderHandler.post(update_thread);
        // The name comes from the current time, formatted with a 24-hour hour field.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format((new Date()));
        LogManager.oss("开始录音,文件名" + fileName);
        audioRecorder.createDefaultAudio(fileName);
        audioRecorder.startRecord(null);
    }

    //结束录音
    private void stopSoundRecord() {
        // Stops the ticker through the queue; see handlerStop for why this is not a direct
        // removal.
        Message message = new Message();
        message.what = 1;
        this.handlerStop.sendMessage(message);

        // From here on, the main button plays the clip rather than recording, and the ticker
        // updates the progress bar instead of the length.
        isRecordCompleted = true;
        img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_play_default);
        img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
        tv_USRPop_recordState.setVisibility(View.GONE);
        tv_USRPop_recordState.setText("");

        //显示删除和重录
        ll_USRPop_deleteView.setVisibility(View.VISIBLE);
        ll_USRPop_resetView.setVisibility(View.VISIBLE);
        // When the file name is blank the user is told that recording failed and the state is
        // reset.
        String fileName = audioRecorder.getFileName();
        audioRecorder.stopRecord();
        localSoundPath = FileUtil.getWavFileAbsolutePath(fileName);
        LogManager.oss("结束录音,文件名" + localSoundPath);
        if (!StringUtil.isNotBlank(fileName)) {
            ToastUtil.toastLongMessage("录音失败");
            resetState();
        }
    }


    //上传文件名：剧场ID +“_” + 录音文件名
    private void uploadToOSS(File uploadFile) throws Exception {
        // Without a theatre id nothing is uploaded and the user sees no message; the caller must
        // call setTheatreId before confirming.
        if (theatreId == null) {
            LogManager.oss("theatreId 空");
            return;
        }
        //剧场ID
        String fileNameByNet = theatreId + "_" + uploadFile.getName();

        OSSManager ossManager = new OSSManager(mCtx);
        OSS_Local_FileBeUpload ossLocal = new OSS_Local_FileBeUpload();
        ossLocal.setFile(uploadFile);
        ossLocal.setCreateTime(System.currentTimeMillis());
        ossLocal.setFileName(fileNameByNet);
        ossLocal.setLocalFileUri(uploadFile.getAbsolutePath());

        // On success the dismiss message is sent before the listener is called, but dismissal
        // happens later on the handler's thread, so the listener still runs first.
        ossManager.uploadLocalFile(ossLocal, 600, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String request_id) {
                LogManager.oss("oss上传成功 + 路径" + fileBeUpload.getFileOSSUrl());
                Message message = new Message();
                handler.sendMessage(message);
                if (listener != null) {
                    listener.recordCompleted(fileBeUpload.getFileOSSUrl());
                }
                LogManager.oss("uploadToOSS on dismiss");
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failList) {
                LogManager.oss("oss上传shibai");
                // ToastUtil shows the toast on the main thread itself.
                ToastUtil.toastLongMessage("上传失败");
            }
        });
    }


//------------------------------播放相关------------------------------//

    private void playSound() {
        // A blank path means there is nothing to play, so the tap changes only isPlaying and the
        // main button keeps its play icon.
        if (StringUtil.isNotBlank(localSoundPath)) {
            img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_pause_default);
            img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
            recorderHandler.post(update_thread);
            startPlay(localSoundPath);
        }
    }

    /**
     * Holds the current player; it is null whenever nothing is playing, and stopPlay() is safe to
     * call repeatedly.
     */
    MediaPlayer mPlayer;

    /**
     * Releases the player without touching flags or views; stopPlaying() is the full stop that
     * also resets the UI.
     */
    private void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Prepares synchronously on the calling thread before starting, so a large file delays the UI
     * until it is ready.
     */
    private void startPlay(String fileName) {
        mPlayer = new MediaPlayer();
        // On an IOException the player is released and the play state is reset. The completion
        // listener is attached after start().
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlaying();
            return;
        }
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

    }

    /**
     * Full playback stop: it clears isPlaying and the played time, stops the ticker, releases the
     * player and refills the progress bar to 100.
     */
    private void stopPlaying() {
        isPlaying = false;
        img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_play_default);
        img_USRPop_mainButton.setBackgroundResource(R.color.default_color_1A);
        Message message = new Message();
        message.what = 1;
        this.handlerStop.sendMessage(message);
        soundPlayLength = BigDecimal.ZERO;
        stopPlay();
        pro_USRPop_soundTimeLength.setProgress(100);
    }

    /*************
     * 暴露结果接口，把上传后的录音地址回调给调用方
     *************/
    public interface UnitySoundRecordListener {
        void recordCompleted(String src);
    }

    public void setSoundRecordListener(UnitySoundRecordListener listener) {
        this.listener = listener;
    }


    /**
     * Returns to the initial idle state: no clip, 0.0 S, an 80 dp timer box, the microphone icon,
     * and the delete and re-record options hidden. It does not stop the ticker or the player, so
     * callers stop those first.
     */
    private void resetState() {
        localSoundPath = "";
        tv_USRPop_soundLength.setText("0.0 S");
        isRecordCompleted = false;
        soundLength = new BigDecimal(0);
        isRecording = false;
        isPlaying = false;
        //录音进度条
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                rl_USRPop_soundTimeLength.getLayoutParams();
        layoutParams.width = DisplayUtil.dip2px(mCtx, 80f);
        rl_USRPop_soundTimeLength.setLayoutParams(layoutParams);

        img_USRPop_mainButton.setImageResource(R.drawable.img_soundrecord_micphone);
        img_USRPop_mainButton.setBackgroundResource(R.drawable.bg_radio_theme);
        ll_USRPop_deleteView.setVisibility(View.GONE);
        ll_USRPop_resetView.setVisibility(View.GONE);
        pro_USRPop_soundTimeLength.setProgress(100);
    }

}
