/*
 * Drives a three-state sound recording panel: state 0 shows the record button, 1 shows recording
 * progress, and 2 shows the finished take with delete, play and re-record buttons. Clicks call
 * setRecordState, which stores the state and lets refreshDrawState swap panel visibility, and they
 * start or stop SoundRecorderUtils around each change. Entering state 1 starts a 60-second
 * MyCountdownTimer that updates the duration label every 100 ms; when it runs out it stops the
 * recorder and moves to state 2, just as tapping the recording area does. The recorded file path
 * is kept in soundFilePath and reaches the owner only through SoundRecordCallback.onSubmit.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.SoundRecorderUtils;
import com.calnonor.app.utils.TimeProcessingUtils;

/**
 * 声音录制
 */

public class View_ScriptEditor_SoundRecord extends RelativeLayout implements View.OnClickListener {

    private Context mCtx = null;
    //默认值
    private int SOUND_RECORD_STATE = 0;

    /**
     * Row holding the duration label; refreshDrawState shows it in states 1 and 2 and hides it in
     * state 0.
     */
    private LinearLayout view_soundRecord_soundDuration;
    private AppCompatTextView view_soundRecord_duration;

    /**
     * Exactly one of these three panels is visible for states 0, 1 and 2, chosen by
     * refreshDrawState from the stored state.
     */
    private LinearLayout view_soundRecord_state_origin;
    private RelativeLayout view_soundRecord_state_ing;
    private RelativeLayout view_soundRecord_state_complete;

    private AppCompatTextView view_soundRecord_btn_delete;
    private AppCompatImageView view_soundRecord_btn_play;
    private AppCompatTextView view_soundRecord_btn_clear;

    private AppCompatImageView view_soundRecord_btn_cancel;
    private AppCompatImageView view_soundRecord_btn_submit;


    public View_ScriptEditor_SoundRecord(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_ScriptEditor_SoundRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_ScriptEditor_SoundRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    private SoundRecordCallback callback = null;


    public void setCallback(SoundRecordCallback callback) {
        this.callback = callback;
    }

    /**
     * Only the start area, the recording area, and the cancel and submit buttons get listeners
     * here. The delete, play and clear buttons are wired later, the first time state 2 is drawn.
     */
    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        // 加载UI组件
        LayoutInflater.from(context).inflate(R.layout.view_scripteditor_soundrecord, this, true);
        view_soundRecord_soundDuration = findViewById(R.id.view_soundRecord_soundDuration);
        view_soundRecord_duration = findViewById(R.id.view_soundRecord_duration);
        view_soundRecord_state_origin = findViewById(R.id.view_soundRecord_state_origin);
        view_soundRecord_state_ing = findViewById(R.id.view_soundRecord_state_ing);
        view_soundRecord_state_complete = findViewById(R.id.view_soundRecord_state_complete);

        view_soundRecord_btn_delete = findViewById(R.id.view_soundRecord_btn_delete);
        view_soundRecord_btn_play = findViewById(R.id.view_soundRecord_btn_play);
        view_soundRecord_btn_clear = findViewById(R.id.view_soundRecord_btn_clear);

        view_soundRecord_btn_cancel = findViewById(R.id.view_soundRecord_btn_cancel);
        view_soundRecord_btn_submit = findViewById(R.id.view_soundRecord_btn_submit);
        view_soundRecord_state_origin.setOnClickListener(this);
        // 点击录制中区域结束录制
        view_soundRecord_state_ing.setOnClickListener(this);

        view_soundRecord_btn_cancel.setOnClickListener(this);
        view_soundRecord_btn_submit.setOnClickListener(this);

        soundRecorderUtils = new SoundRecorderUtils();
        isRecording = false;
    }


    /**
     * Public way to change the state. Values other than 0, 1 or 2 are stored but leave the screen
     * as it was.
     */
    public void setRecordState(int state) {
        this.SOUND_RECORD_STATE = state;
        refreshDrawState();
    }

    /**
     * Case 1 creates and starts a new timer on every draw, so each path into state 1, whether the
     * first recording or a re-record, begins a fresh 60-second countdown.
     */
    private void refreshDrawState() {
        switch (SOUND_RECORD_STATE) {
            case 0://初始状态，显示录制按钮
                view_soundRecord_soundDuration.setVisibility(GONE);
                view_soundRecord_state_origin.setVisibility(VISIBLE);
                view_soundRecord_state_ing.setVisibility(GONE);
                view_soundRecord_state_complete.setVisibility(GONE);
                break;
            case 1://录制中,显示录制进度
                startRecordTimer();
                view_soundRecord_soundDuration.setVisibility(VISIBLE);
                view_soundRecord_state_origin.setVisibility(GONE);
                view_soundRecord_state_ing.setVisibility(VISIBLE);
                view_soundRecord_state_complete.setVisibility(GONE);
                break;
            case 2://录制完成，可播放试听
                view_soundRecord_soundDuration.setVisibility(VISIBLE);
                view_soundRecord_state_origin.setVisibility(GONE);
                view_soundRecord_state_ing.setVisibility(GONE);
                view_soundRecord_state_complete.setVisibility(VISIBLE);
                // Because they are registered here, these three buttons only react once a
                // recording has been completed at least once.
                view_soundRecord_btn_delete.setOnClickListener(this);
                view_soundRecord_btn_play.setOnClickListener(this);
                view_soundRecord_btn_clear.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_soundRecord_state_origin:
                // State 1 is set before recording starts, so the countdown begins slightly ahead
                // of the recorder.
                setRecordState(1);
                soundRecorderUtils.startRecord();
                break;
            case R.id.view_soundRecord_state_ing:
                // Cancelling the timer before stopping prevents onFinish from later stopping the
                // recorder a second time and entering state 2 again.
                if (mDownTimer != null) {
                    mDownTimer.cancel();
                }
                soundRecorderUtils.stopRecord();
                soundFilePath = soundRecorderUtils.getFilePath();
                setRecordState(2);
                break;
            case R.id.view_soundRecord_btn_delete:
                // The reset and the clearing of the path happen only when a callback is set;
                // without one the tap changes nothing.
                if (callback != null) {
                    setRecordState(0);
                    soundFilePath = "";
                    callback.onDelete();
                }
                break;
            case R.id.view_soundRecord_btn_play:
                if (callback != null) {
                    callback.onPlay();
                }
                break;
            case R.id.view_soundRecord_btn_clear:
                // Re-record goes back to state 1, which restarts the countdown, tells the owner to
                // discard the old take, and then starts a new recording.
                if (callback != null) {
                    setRecordState(1);
                    callback.onClear();
                    soundRecorderUtils.startRecord();
                }
                break;
            case R.id.view_soundRecord_btn_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.view_soundRecord_btn_submit:
                if (callback != null) {
                    // Sends the path saved at the last stop; before any recording, or after a
                    // delete, this is the empty string.
                    callback.onSubmit(soundFilePath);
                }
                break;

            default:
                break;
        }
    }

    //录制中定时器
    private MyCountdownTimer mDownTimer = null;
    private String soundFilePath = "";

    private SoundRecorderUtils soundRecorderUtils = null;
    private boolean isRecording = false;//是否正在录制

    private void startRecordTimer() {
        // 60000 ms in total with a 100 ms tick, so the label is refreshed about ten times a second
        // for one minute.
        mDownTimer = new MyCountdownTimer(60000, 100);//1min
        mDownTimer.start();
    }

    protected class MyCountdownTimer extends CountDownTimer {
        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogManager.i("record timer ::: " + millisUntilFinished);

            // The label shows the time still remaining, so it counts down from one minute rather
            // than up.
            view_soundRecord_duration.setText(
                    TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, millisUntilFinished, TimeProcessingUtils.DF_SIMPLE_HMS));
        }

        @Override
        public void onFinish() {
            soundRecorderUtils.stopRecord();
            soundFilePath = soundRecorderUtils.getFilePath();
            setRecordState(2);
        }
    }

    /**
     * 声音录制回调
     */
    public interface SoundRecordCallback {
        void onPlay();

        void onClear();

        void onDelete();

        void onSubmit(String soundFilePath);

        void onCancel();
    }

}
