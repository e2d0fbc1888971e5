/*
 * Shows a centered confirmation asking the user to accept or refuse an invitation to take a mic
 * seat, reporting the answer through OnItemSelectedListener. The dialog cannot be cancelled by
 * back or an outside touch, so one of the two buttons always ends it. Accept calls onItemSelected
 * and refuse calls onDismiss. Either way the dialog then closes, and the listener's boolean return
 * is ignored.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * Dialog_Live_Invitation_Upperwheat
 *  邀请上麦的dialog
 */
public class Dialog_Live_Invitation_Upperwheat extends Base_Dialog implements ParamWarehouse , View.OnClickListener {

    private AppCompatTextView tv_dialog_cancel;
    private AppCompatTextView tv_dialogPriNotify_agree;

    public interface OnItemSelectedListener {
        boolean onItemSelected();
        boolean onDismiss();
    }

    private final Context mCtx;
    /**
     * nickName is not read anywhere in this class.
     */
    private String nickName;
    private  final OnItemSelectedListener selectedListener;
    public Dialog_Live_Invitation_Upperwheat(Context context, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.nickName = nickName;
        mCtx = context;
        selectedListener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_invitaion_upperwheat, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The dialog spans 80% of the screen width, with the background dimmed to 30%.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.dimAmount = (float) 0.3;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_dialogPriNotify_agree = findViewById(R.id.tv_dialogPriNotify_agree);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialogPriNotify_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialogPriNotify_agree://同意
                // Both buttons check the listener for null, so the dialog can be built without one
                // and still close.
                if(this.selectedListener != null) {
                    this.selectedListener.onItemSelected();
                }
                dismiss();
                break;
            case R.id.tv_dialog_cancel://拒绝
                if(this.selectedListener != null) {
                    this.selectedListener.onDismiss();
                }
                dismiss();
                break;
        }
    }

}
