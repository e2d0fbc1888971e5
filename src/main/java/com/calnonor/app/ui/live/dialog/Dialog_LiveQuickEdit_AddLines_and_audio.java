/*
 * Shows a bottom menu sheet with four actions: close, add a video, add a dialogue line and add
 * dubbing. Each button first reports to the optional callback, whose methods match one to one with
 * the actions, and then closes the dialog. setContentLayout sizes the window to full width and
 * half height, initView finds the buttons and initListener binds them.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_LiveQuickEdit_AddLines_and_audio extends Base_Dialog implements View.OnClickListener {
    private OnSelectCompletedCallback callback;
    private final Context mCtx;
    /**
     * Kept as a field after setContentLayout so the window can be reached later; nothing else in
     * this class reads it.
     */
    private Window dialogWindow;

    private AppCompatImageView dialog_img_back; // 取消
    private LinearLayout ll_dialog_add_lines;
    private AppCompatTextView dialog_tv_add_Video; // 添加视频
    private AppCompatTextView dialog_tv_add_lines; // 添加对白
    private AppCompatTextView dialog_tv_dubbing; // 添加声音
    /**
     * Stored from the constructor, but no callback here receives it.
     */
    private final String word;

    public Dialog_LiveQuickEdit_AddLines_and_audio(@NonNull Context context, @NonNull String word) {
        super(context, R.style.dialog_Translucent);
        this.word = word;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        setContentView(inflater.inflate(R.layout.dialog_live_quickedit_addlines_and_audio, null));
        dialogWindow = getWindow(); // 获取对话框所在的窗体
        dialogWindow.setGravity(Gravity.BOTTOM); // 可设置dialog的位置
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics metrics_new = mCtx.getResources().getDisplayMetrics();  // 获取屏幕宽、高用
        layoutParams.width = (int) (metrics_new.widthPixels * 1.0); // 宽度设置为屏幕宽度
        // Half the screen height; a 2400 px tall screen gives a 1200 px sheet.
        layoutParams.height = (int) (metrics_new.heightPixels * 0.5); // 高度设置为屏幕的一半
        dialogWindow.setAttributes(layoutParams);
        // Back presses and outside taps close the sheet without calling callback.onDismiss.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back); //取消
        dialog_tv_add_Video = findViewById(R.id.dialog_tv_add_Video); //  添加视频
        dialog_tv_add_lines = findViewById(R.id.dialog_tv_add_lines); //  添加对白
        dialog_tv_dubbing = findViewById(R.id.dialog_tv_dubbing); //  添加声音
        ll_dialog_add_lines = findViewById(R.id.ll_dialog_add_lines); //  添加区域
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Relies on the views found in initView, so it must run after it.
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);
        dialog_tv_add_lines.setOnClickListener(this);
        dialog_tv_dubbing.setOnClickListener(this);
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
                    // The video action always passes an empty string, whatever word the dialog was
                    // built with.
                    callback.onAddVideo("");
                }
                dismiss();
                break;
            }

            case R.id.dialog_tv_add_lines: {
                // 添加台词
                if (callback != null) {
                    // The line and dubbing actions carry no data, so the host must already know
                    // which line they apply to.
                    callback.onAddLines();
                }
                dismiss();
                break;
            }

            case R.id.dialog_tv_dubbing: {
                // 添加声音配音
                if (callback != null) {
                    callback.onAddAudio();
                }
                dismiss();
                break;
            }
        }
    }


    // 选择回调
    public Dialog_LiveQuickEdit_AddLines_and_audio setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this so the setter can be chained; a null callback makes every button close the
        // dialog and do nothing else.
        this.callback = callback;
        return this;
    }


    /**
     * dialog回调方法
     */
    public interface OnSelectCompletedCallback {
        void onAddVideo(String word);

        void onAddLines();

        void onAddAudio();

        void onDismiss();
    }
}
