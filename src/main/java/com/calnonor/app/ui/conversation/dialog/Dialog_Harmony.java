/*
 * Shows a full-width sheet anchored at the bottom with three fixed rows, and forwards each tap to
 * its own no-argument callback. setContentLayout inflates and sizes the window, initView finds the
 * three rows, and initListener sends their clicks to onClick. Because setCancelable(false) is set,
 * back press and outside taps do not close the sheet. It closes only through the row handling in
 * onClick.
 */
package com.calnonor.app.ui.conversation.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Harmony extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout rl_dialog_photograph,rl_dialog_ooc,rl_dialog_cancel;
    private final Context mCtx;
    private AllSo mAllsohClick;
    private MutualClick mMutualClick;
    private MyClick mMylClick;
    private CancelClick mCancelClick;
    private AppCompatTextView tv_content,tv_content1,tv_content2;

    public Dialog_Harmony(Context context) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view = layoutInflater.inflate(R.layout.dialog_harmony, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Matching the display width in pixels makes the sheet span the full screen width.
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        // Needs the content view from setContentLayout already in place, or these lookups return
        // null.
        rl_dialog_photograph = findViewById(R.id.rl_dialog_photograph);
        rl_dialog_ooc = findViewById(R.id.rl_dialog_ooc);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Requires initView to have run first; otherwise these fields are still null.
        rl_dialog_photograph.setOnClickListener(this);
        rl_dialog_ooc.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This row dismisses before calling back, and does so only when AllSo is set, so with
            // no AllSo registered a tap leaves the sheet open.
            case R.id.rl_dialog_photograph:
                if (mAllsohClick != null) {
                    dismiss();
                    mAllsohClick.onClick();
                }
                break;
            // The other two rows call back first and then dismiss, whether or not a callback is
            // set.
            case R.id.rl_dialog_ooc:
                if (mMutualClick != null) {
                    mMutualClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                if (mCancelClick != null) {
                    mCancelClick.onClick();
                }
                dismiss();
                break;
        }
    }

    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }

    public void setMutualsoClick(MutualClick mutualClick) {
        this.mMutualClick = mutualClick;
    }

    public void setMyClick(MyClick myClick) {
        this.mMylClick = myClick;
    }

    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }

    public interface AllSo {
        void onClick();
    }

    public interface MutualClick {
        void onClick();
    }

    public interface MyClick {
        void onClick();
    }

    public interface CancelClick {
        void onClick();
    }
}
