/*
 * Centered dialog with a cancel button and a recovery button. It reports the user's choice to an
 * OnSelectCompletedCallback, which is given to the constructor and can be replaced later with
 * setSelectedCallback. Cancel reports onDismiss and closes the dialog. Recovery reports
 * onKick_outRoom and leaves the dialog open for the caller to close. The dismiss override reports
 * onDismiss whenever the dialog is closed, including by the back key, which works because the
 * dialog is cancelable.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * Description : piaScript下：选择完成dialog
 */

public class Dialog_Script_Game_Reputation extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView dialog_tv_cancel, dialog_recovery;

    private OnSelectCompletedCallback callback;

    private final Context mCtx;

    public Dialog_Script_Game_Reputation(Context context, OnSelectCompletedCallback onSelectCompletedCallback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
        this.callback =onSelectCompletedCallback;

    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_gama_reputation, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        setCancelable(true);
    }


    @Override
    protected void initView() {
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_recovery = findViewById(R.id.dialog_recovery);

    }

    @Override
    protected void initData() {
        // Click listeners are attached here, after initView has found the buttons; initListener
        // adds nothing.
        dialog_tv_cancel.setOnClickListener(this);
        dialog_recovery.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_tv_cancel:
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_recovery:
                if (callback != null) {
                    callback.onKick_outRoom();
                }

                // No dismiss here, so the dialog stays showing after onKick_outRoom until
                // something else closes it.
                break;
        }


    }

    @Override
    public void dismiss() {
        // Calls super first so the window is gone before the callback runs. Any call to dismiss,
        // from inside or outside this class, leads to onDismiss.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    //对外提俣，选择监听
    public Dialog_Script_Game_Reputation setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback{
        public void onDismiss();
        public void onKick_outRoom();
    }

}
