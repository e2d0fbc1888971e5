/*
 * Shows a non-cancelable, full-width bottom sheet with three fixed action rows and a cancel row,
 * and reports taps through four argument-free listener interfaces. The row labels come entirely
 * from the layout. initView looks up only the rows and initListener attaches this dialog to each
 * of them, so initView has to run first. Two rows dismiss before their callback and only when a
 * listener is set; the other two call back first and always dismiss.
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

public class Dialog_ConverSation_Style extends Base_Dialog implements View.OnClickListener {


    /**
     * Context used for inflation and for the screen-width lookup.
     */
    private final Context mCtx;

    private RelativeLayout rl_dialog_photograph;
    private RelativeLayout rl_dialog_ooc;
    private RelativeLayout rl_dialog_cancel;
    private RelativeLayout rl_dialog_my;

    private AppCompatTextView tv_content;
    private AppCompatTextView tv_content1;
    private AppCompatTextView tv_content2;

    public Dialog_ConverSation_Style(Context context) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_style, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams ws = window.getAttributes();
        ws.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(ws);
        // The back key does not close the sheet; only the ooc row, the cancel row, or a row whose
        // listener is set does.
        this.setCancelable(false);
    }


    @Override
    protected void initView() {
        rl_dialog_photograph = findViewById(R.id.rl_dialog_photograph);
        rl_dialog_ooc = findViewById(R.id.rl_dialog_ooc);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
        // No labels are set from code, so the rows show whatever the layout defines.
        rl_dialog_my = findViewById(R.id.rl_dialog_my);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rl_dialog_photograph.setOnClickListener(this);
        rl_dialog_ooc.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
        rl_dialog_my.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_photograph:
                // With no listener the tap is ignored and the sheet stays open; with one, dismiss
                // is requested before the callback runs.
                if (mAllsohClick != null) {
                    dismiss();
                    mAllsohClick.onClick();
                }
                break;
            case R.id.rl_dialog_ooc:
                if (mMutualClick != null) {
                    // Callback first, then dismiss, whether or not a listener is set.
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
            case R.id.rl_dialog_my:
                if (mMylClick != null) {
                    // Same rule as the photograph row: the sheet stays open unless a listener is
                    // set.
                    dismiss();
                    mMylClick.onClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks carry no arguments; the interface itself identifies which row was tapped.
     */
    public interface AllSo {
        void onClick();
    }

    private AllSo mAllsohClick;

    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }


    public interface MutualClick {
        void onClick();
    }

    private MutualClick mMutualClick;

    public void setMutualsoClick(MutualClick mutualClick) {
        this.mMutualClick = mutualClick;
    }

    public interface MyClick {
        void onClick();
    }

    private MyClick mMylClick;

    public void setMyClick(MyClick myClick) {
        this.mMylClick = myClick;
    }


    public interface CancelClick {
        void onClick();
    }

    private CancelClick mCancelClick;

    /**
     * Replaces any earlier cancel listener; with null, the cancel row only dismisses.
     */
    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }


}
