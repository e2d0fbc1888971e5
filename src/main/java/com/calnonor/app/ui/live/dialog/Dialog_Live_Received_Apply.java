/*
 * Centered modal that asks the host whether to let the named user come on mic. The agree button
 * calls onItemSelected, the cancel button calls onDismiss, and each one then closes the dialog.
 * Because it cannot be cancelled, a button press is the only way it dismisses itself, and each
 * press reaches exactly one listener method. The listener is final and fixed at construction.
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

public class Dialog_Live_Received_Apply extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView tv_dialog_cancel, tv_dialogPriNotify_agree;
    private final OnItemSelectedListener selectedListener;
    private AppCompatTextView dialog_assignment_Name;
    private final String nickName;

    public Dialog_Live_Received_Apply(Context context, String nickName, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.nickName = nickName;
        this.selectedListener = selectedListener;

    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_received_apply, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // 80% of the screen width, with a light 0.3 dim behind it.
        p.width = (int) (dm.widthPixels * 0.8);
        p.dimAmount = 0.3f;
        window.setAttributes(p);
        // Back and outside touches do nothing, so the listener is not skipped by an accidental
        // close.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = (AppCompatTextView) findViewById(R.id.tv_dialog_cancel);
        tv_dialogPriNotify_agree = (AppCompatTextView) findViewById(R.id.tv_dialogPriNotify_agree);
        dialog_assignment_Name = (AppCompatTextView) findViewById(R.id.dialog_assignment_Name);
        // The nickname is joined straight into the prompt, so a null name shows up as the text
        // "null".
        dialog_assignment_Name.setText(this.nickName + "申请上麦，\n是否同意？");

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
        int i = v.getId();
        if (i == R.id.tv_dialogPriNotify_agree) {
            if (selectedListener != null) {
                // The listener's boolean result is ignored, and the dialog closes whatever it
                // returns.
                selectedListener.onItemSelected();
            }
            dismiss();

        } else if (i == R.id.tv_dialog_cancel) {
            if (selectedListener != null) {
                selectedListener.onDismiss();
            }
            dismiss();
        }
    }


    /**
     * <pre>
     * This interface represents a callback for the answer to the request
     * </pre>
     */
    public interface OnItemSelectedListener {
        /**
         * <pre>
         * onItemSelected - called when the request is agreed to
         * </pre>
         */
        boolean onItemSelected();

        /**
         * <pre>
         * onDismiss - called when the request is declined
         * </pre>
         */
        boolean onDismiss();
    }

}
