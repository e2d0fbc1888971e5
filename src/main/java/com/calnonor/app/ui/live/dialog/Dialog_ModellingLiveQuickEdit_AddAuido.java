/*
 * Bottom sheet that shows one line of script and lets the user go back or ask to add a video or an
 * audio clip to it. The line is given at construction and shown in initView. Each of the three
 * taps reports to the callback set through setSelectedCallback, passing the same line to the two
 * add handlers, and then dismisses.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 快捷编辑：为台词添加音频或视频
 */
public class Dialog_ModellingLiveQuickEdit_AddAuido extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    private AppCompatTextView dialog_tv_word, dialog_tv_add_Video, dialog_tv_add_audio;

    private final ConstraintLayout rl_game_bg;
    /**
     * Text shown in the sheet and passed back unchanged to onAddVideo and onAddAudio; it may be
     * blank.
     */
    private final String word;
    private AppCompatImageView dialog_img_back;

    /**
     * Set only through setSelectedCallback, not by the constructor; until then taps just close the
     * dialog.
     */
    private OnSelectCompletedCallback callback;

    public interface OnSelectCompletedCallback {
        void onDismiss();

        void onAddVideo(String word);

        void onAddAudio(String word);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_ModellingLiveQuickEdit_AddAuido(Context context, ConstraintLayout rl_game_bg, String word) {
        super(context, R.style.dialog_Translucent);
        this.word = word;
        this.rl_game_bg = rl_game_bg;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Removes the title area; Android requires requestWindowFeature before setContentView and
        // throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit_addaudio, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();

        params.width = (int) (metrics.widthPixels * 1.0);
        // Full width and half the screen height, e.g. a screen 2340 pixels tall gives 1170.
        params.height = (int) (metrics.heightPixels * 0.5);

        window.setAttributes(params);
        // This dialog can be cancelled with the back key, and that path closes it without calling
        // callback.onDismiss.
        setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_img_back = findViewById(R.id.dialog_img_back);
        dialog_tv_word = findViewById(R.id.dialog_tv_word);
        dialog_tv_add_Video = findViewById(R.id.dialog_tv_add_Video);
        dialog_tv_add_audio = findViewById(R.id.dialog_tv_add_audio);
        // A blank word leaves the layout's default text, with StringUtil deciding what counts as
        // blank.
        if (StringUtil.isNotBlank(word)) {
            dialog_tv_word.setText(word);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);
        dialog_tv_add_audio.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back maps to onDismiss, and the two add texts pass the stored word so the caller knows
        // which line the media is for.
        switch (v.getId()) {
            case R.id.dialog_img_back:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_tv_add_Video:
                if (callback != null) {
                    callback.onAddVideo(word);
                }
                dismiss();
                break;
            case R.id.dialog_tv_add_audio:
                if (callback != null) {
                    callback.onAddAudio(word);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this dialog for chaining; a later call replaces the earlier callback.
     */
    public Dialog_ModellingLiveQuickEdit_AddAuido setSelectedCallback(OnSelectCompletedCallback listener) {
        callback = listener;
        return Dialog_ModellingLiveQuickEdit_AddAuido.this;
    }
}
