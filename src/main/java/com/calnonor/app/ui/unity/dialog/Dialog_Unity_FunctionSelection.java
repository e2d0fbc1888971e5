/*
 * Shows a full-width bottom sheet that offers two actions and a cancel row. setContentLayout
 * inflates dialog_unity_function_selection, initView binds the three rows, and initListener routes
 * their clicks to onClick. The anim and aside rows call the optional UnityFunctionClick, and the
 * cancel row calls the optional CancelClick. Every click that reaches onClick dismisses the dialog
 * afterwards. initView must run after the layout is set and before initListener.
 */
package com.calnonor.app.ui.unity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 操作选择
 */
public class Dialog_Unity_FunctionSelection extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * This constructor leaves functionClick null. Supply it later with setSelectedItemClick, or
     * the action rows will only dismiss the dialog.
     */
    public Dialog_Unity_FunctionSelection(Context ctx) {
        super(ctx, R.style.dialog_Transparent);
        mCtx = ctx;
    }

    private UnityFunctionClick functionClick;
    public Dialog_Unity_FunctionSelection(Context ctx, UnityFunctionClick clickListener) {
        super(ctx, R.style.dialog_Transparent);
        mCtx = ctx;
        this.functionClick = clickListener;
    }

    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_function_selection, null);
        setContentView(contentView);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The width is the full screen width in pixels, so the sheet spans the whole bottom edge.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        // The dialog is cancelable, so the back key closes it without calling mCancelClick. Only a
        // tap on the cancel row calls mCancelClick.
        setCancelable(true);
    }

    private RelativeLayout unity_function_anim;
    private RelativeLayout unity_function_aside;
    private RelativeLayout rl_selectDialog_cancel;

    @Override
    protected void initView() {
        unity_function_anim = findViewById(R.id.unity_function_anim);
        unity_function_aside = findViewById(R.id.unity_function_aside);
        rl_selectDialog_cancel = findViewById(R.id.rl_selectDialog_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        unity_function_anim.setOnClickListener(this);
        unity_function_aside.setOnClickListener(this);
        rl_selectDialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v ==unity_function_anim){
            if (functionClick != null){
                functionClick.onAnim();
            }
        }else if (v ==unity_function_aside){
            if (functionClick != null){
                functionClick.onAside();
            }
        }else if (v ==rl_selectDialog_cancel){
            if (mCancelClick != null){
                mCancelClick.onClick();
            }
        }
        // Runs after whichever callback fired, so each callback still sees the dialog showing.
        this.dismiss();
    }

    public Dialog_Unity_FunctionSelection setSelectedItemClick(UnityFunctionClick clickListener){
        this.functionClick = clickListener;
        return this;
    }

    private CancelClick mCancelClick;

    /**
     * Unlike setSelectedItemClick, this setter returns void and cannot be chained.
     */
    public void setCancelClick(CancelClick mCancelClick) {
        this.mCancelClick = mCancelClick;
    }

    public interface CancelClick {
        void onClick();
    }

    public interface UnityFunctionClick {
        void onAnim();
        void onAside();
    }
}
