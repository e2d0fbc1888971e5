/*
 * Shows a full-screen, non-cancelable preview of a single historical message, either as a voice
 * bubble or as a text bubble, depending on whether the message has a voice URL. initData picks the
 * branch, initListener attaches this click handler to four views, and onClick either plays the
 * voice or reports mode 0 to the optional callback and closes. The dialog owns the MediaPlayer in
 * mPlayer: each play tap releases the previous player before creating a new one, and the closing
 * path releases it before dismissing, so playback stops with the dialog. initView must run before
 * initData and initListener, because both use the views it looks up.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MessageList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;

public class Dialog_Modelling_Historical_PreView extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * May be null; initData then leaves every view as the layout defines it.
     */
    private final Entity_MessageList messageList;

    private ConstraintLayout dialog_item_guide;
    private AppCompatTextView dialog_tv_play_voice;

    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatTextView dialog_tv_nickName;

    private RelativeLayout dialog_ll_event_action;
    private RelativeLayout rl_dialog_voice_bg;
    /**
     * Null whenever no player is held; releasePlayer resets it to null after releasing.
     */
    private MediaPlayer mPlayer = null;

    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_Historical_PreView(Context context, Entity_MessageList messageList) {
        super(context);
        this.mCtx = context;
        this.messageList = messageList;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取界面布局
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View contentView = inflater.inflate(R.layout.dialog_modelling_historical_message_preview, null);
        setContentView(contentView);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }

    @Override
    protected void initView() {

        dialog_item_guide = findViewById(R.id.dialog_item_guide);
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName);
        rl_dialog_voice_bg = findViewById(R.id.rl_dialog_voice_bg);
        dialog_tv_play_voice = findViewById(R.id.dialog_tv_play_voice);
        dialog_ll_event_action = findViewById(R.id.dialog_ll_event_action);
    }

    @Override
    protected void initData() {
        if (messageList != null) {
            // 如果语音地址不为空
            if (StringUtil.isNotBlank(messageList.getVoiceUrl())) {
                // The voice branch shows the voice background and nickname, while the text bubble
                // keeps its layout visibility.
                rl_dialog_voice_bg.setVisibility(View.VISIBLE);
                dialog_tv_nickName.setVisibility(View.VISIBLE);
            } else {
                // 显示对话内容
                dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                // The text branch styles the bubble with its own background and a fixed dark text
                // color.
                dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
                if (StringUtil.isNotBlank(messageList.getMessage())) {
                    dialog_tv_dialogueContent.setText(messageList.getMessage());
                } else {
                    // A null or blank message is shown as empty text, so a message of only spaces
                    // displays nothing.
                    dialog_tv_dialogueContent.setText("");
                }
                dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
            }
        }
    }

    @Override
    protected void initListener() {
        // dialog_item_guide gets this listener but has no case in onClick, so tapping it has no
        // effect.
        dialog_item_guide.setOnClickListener(this);
        dialog_tv_play_voice.setOnClickListener(this);
        dialog_tv_dialogueContent.setOnClickListener(this);
        dialog_ll_event_action.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ll_event_action:
            // The action area and the text bubble share one path: notify, stop audio, close.
            case R.id.dialog_tv_dialogueContent:
                if (callback != null) {
                    callback.onCompleted(0);
                }
                // Releasing before dismiss stops any playback that is still running when the
                // dialog closes.
                releasePlayer();
                dismiss();
                break;
            case R.id.dialog_tv_play_voice:
                // Any previous player is released and a new one is created on every tap.
                // messageList must be non-null here.
                releasePlayer();
                mPlayer = new MediaPlayer();
                try {
                    mPlayer.setDataSource(messageList.getVoiceUrl());
                    // prepareAsync() does not block the calling thread, and playback starts once
                    // the source is ready.
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // The prepared listener is set before prepareAsync, so the ready event reaches
                    // it and starts playback.
                    mPlayer.prepareAsync();
                    // The completion listener only logs and does not affect playback.
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogManager.i("播放完毕");
                        }
                    });
                } catch (IOException e) {
                    LogManager.i("播放失败");
                }
                break;

        }
    }

    /**
     * Safe to call repeatedly: once mPlayer is null, further calls do nothing.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int mode);
    }

    /**
     * Returns this for chaining; without a callback, the closing taps only stop audio and dismiss.
     */
    public Dialog_Modelling_Historical_PreView setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
