/*
 * Shows a full-screen translucent new-user gift popup with one close button. When initView runs it
 * writes false to the isNewUserGuideCompleted preference. Closing with the button reports position
 * 0 to the optional callback and then dismisses. The back key and outside taps also dismiss it,
 * but those paths skip the callback.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * Dialog_New_User_Gift
 * 1.一键求取新人红包机会硬核弹窗
 */
public class Dialog_New_User_Gift extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView dialog_sign_task_close;
    private OnSelectCompletedCallback callback;

    public Dialog_New_User_Gift(Context mContext) {
        super(mContext, R.style.dialog_Translucent);
        this.mCtx = mContext;
    }

    @Override
    protected void setContentLayout() {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_new_user_gift, null);
        setContentView(view);
        //  全屏对话框
        Window win = getWindow();
        // A transparent background with MATCH_PARENT size lets the inflated layout cover the whole
        // screen.
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        dialog_sign_task_close = findViewById(R.id.dialog_sign_task_close);
        // Resets the isNewUserGuideCompleted flag to false each time the views are set up.
        SharedPreferenceUtil.putBoolean("isNewUserGuideCompleted", false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_sign_task_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, and always with position 0.
        if (v.getId() == R.id.dialog_sign_task_close) {
            if (callback != null) {
                callback.onCompleted(0);
            }
            dismiss();
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int position);
    }

    /**
     * Returns this, so the callback can be chained onto the constructor before show.
     */
    public Dialog_New_User_Gift setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
