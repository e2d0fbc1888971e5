/*
 * Shows a bottom sheet that displays one line of dialogue with buttons to add a video or a voice
 * recording for it. The host chains setSelectedCallback onto the constructed dialog. Each button
 * forwards the same word it was built with to the callback and then closes the dialog.
 * setContentLayout sizes the window, initView fills the views, and initListener binds clicks on
 * the views that initView found.
 */
package com.calnonor.app.ui.live.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_LiveQuickEdit_AddAuido extends Base_Dialog implements View.OnClickListener {
    /**
     * Optional; when it is null the buttons only close the dialog.
     */
    private OnSelectCompletedCallback callback;
    private final Context mCtx;

    private AppCompatImageView dialog_img_back; // 取消
    private AppCompatTextView dialog_tv_add_Video; // 添加视频
    private AppCompatTextView dialog_tv_add_audio; // 添加声音
    private AppCompatTextView dialog_tv_word; // 对白内容
    /**
     * The dialogue text, passed unchanged to both add callbacks.
     */
    private final String word;

    private final RelativeLayout rl_game_bg;

    public Dialog_LiveQuickEdit_AddAuido(@NonNull Context context, RelativeLayout rl_game_bg, @NonNull String word) {
        super(context, R.style.dialog_Translucent);
        this.word = word;
        this.rl_game_bg = rl_game_bg;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // 去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        setContentView(inflater.inflate(R.layout.dialog_live_quickedit_addaudio, null));
        Window dialogWindow = getWindow(); // 获取对话框所在的窗体
        dialogWindow.setGravity(Gravity.BOTTOM); // 可设置dialog的位置
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics metrics_new = mCtx.getResources().getDisplayMetrics();  // 获取屏幕宽、高用
        layoutParams.width = (int) (metrics_new.widthPixels * 1.0); // 宽度设置为屏幕宽度
        // Half the screen height; for a 1920 px tall screen the sheet is 960 px.
        layoutParams.height = (int) (metrics_new.heightPixels * 0.5); // 高度设置为屏幕的一半
        dialogWindow.setAttributes(layoutParams);
        // Back presses and outside taps close the dialog without calling callback.onDismiss.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back); //取消
        dialog_tv_word = findViewById(R.id.dialog_tv_word); //  对白
        dialog_tv_add_Video = findViewById(R.id.dialog_tv_add_Video); //  添加视频
        dialog_tv_add_audio = findViewById(R.id.dialog_tv_add_audio); //  添加声音

        // 加载对白
        if (StringUtil.isNotBlank(word)) {
            dialog_tv_word.setText(word);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Uses the fields set in initView, so it must run after it.
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);
        dialog_tv_add_audio.setOnClickListener(this);
    }


    // 点击事件
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_back: {
                // 取消
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            }

            case R.id.dialog_tv_add_Video: {
                // 添加视频
                if (callback != null) {
                    callback.onAddVideo(word);
                }
                dismiss();
                break;
            }

            case R.id.dialog_tv_add_audio: {
                // 添加声音
                if (callback != null) {
                    callback.onAddAudio(word);
                }
                dismiss();
                break;
            }
        }
    }


    // 选择回调
    public Dialog_LiveQuickEdit_AddAuido setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * dialog回调方法
     */
    public interface OnSelectCompletedCallback {
        void onAddVideo(String word);

        void onAddAudio(String word);

        void onDismiss();
    }
}
