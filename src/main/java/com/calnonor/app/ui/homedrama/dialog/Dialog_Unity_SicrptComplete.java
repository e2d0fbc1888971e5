/*
 * Full-screen dialog where the user types a script introduction and submits it with the release
 * button. A non-blank entry goes to onCompleted and the dialog closes, while a blank one shows a
 * prompt and keeps the dialog open. The back and search keys report onDismiss and close it, and
 * tapping outside also closes it.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.utils.StringUtil;

import java.io.File;

/**
 * 剧本完成 - 输入剧本简介
 */
public class Dialog_Unity_SicrptComplete extends Base_Dialog implements View.OnClickListener {

    /**
     * Takes only the context; the result is delivered through setSelectedCallback.
     */
    public Dialog_Unity_SicrptComplete(@NonNull Context context) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
    }

    private final Context mCtx;
    private AppCompatTextView img_dialog_release;
    private AppCompatEditText edit_ai_textIntroduction;
    private int isFind = 1;
    private final Dialog_Loading baseLoadingDialog = null;

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_script_complete, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d =  mCtx.getResources().getDisplayMetrics();
        // 设置窗口的大小为整个屏幕
        lp.width = (int)(d.widthPixels * 1.0);
        lp.height = (int)(d.heightPixels * 1.0);
        window.setAttributes(lp);
        setCancelable(true);
        // Touching outside the content closes this dialog as well.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        img_dialog_release = findViewById(R.id.img_dialog_release);
        edit_ai_textIntroduction = findViewById(R.id.edit_ai_textIntroduction);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Only the release button gets a click handler; the text is read from the field when it is
        // clicked.
        img_dialog_release.setOnClickListener(this);
    }

    /**
     * Back on its first press, ignoring key repeats, and search report onDismiss, close the dialog
     * and consume the key; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_dialog_release) {
            // The field text is read on each click, and the same text that passes the check is the
            // one sent.
            if(StringUtil.isNotBlank(edit_ai_textIntroduction.getText().toString())){
                if(callback != null){
                    callback.onCompleted(edit_ai_textIntroduction.getText().toString());
                }
                dismiss();
            }else {
                ToastUtil.toastLongMessage("请输入剧本简介");
            }
        }
    }

    /**
     * Optional; when it is null, submitting and key presses still close the dialog.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Unity_SicrptComplete setSelectedCallback(OnSelectCompletedCallback methodChooseCallback) {
        this.callback = methodChooseCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {

        void onBeautify(File localFilePath,String prompt,int gender);

        void onPlayVideo(String url);

        void onCompleted(String textIntroduction);

        void onDismiss();
    }

}
