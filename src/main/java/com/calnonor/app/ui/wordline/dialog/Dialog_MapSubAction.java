/*
 * A centered dialog, 90% of the screen wide, that asks for an action name. Confirm passes the
 * typed text to OnItemSelectedListener and closes when StringUtil.isNotBlank accepts it; otherwise
 * it shows a toast and stays open. Cancel just closes. The views are looked up in initView and
 * used in initListener, so initView must run first.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_MapSubAction extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_tv_use_yellow;
    private AppCompatImageView dialog_tv_use_blue;
    private AppCompatEditText edit_MapSubName;
    /**
     * May be null, in which case confirm only closes the dialog.
     */
    private final OnItemSelectedListener selectedListener;

    public Dialog_MapSubAction(Context context, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_sub_action, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Example: a 1080 px wide screen gives a dialog 972 px wide.
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        edit_MapSubName = findViewById(R.id.edit_MapSubName);

    }

    /**
     * Nothing is prefilled; the name field starts with whatever the layout defines.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_use_yellow:
                dismiss();
                break;

            case R.id.dialog_tv_use_blue:
                // The text is passed exactly as typed, not trimmed, so spaces the check accepts
                // stay in the name.
                if (StringUtil.isNotBlank(edit_MapSubName.getText().toString())) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(edit_MapSubName.getText().toString());
                    }
                    dismiss();
                } else {
                    // The dialog stays open so the user can type a name and confirm again.
                    ToastUtil.toastLongMessage("请输入动作名称");
                }

                break;
            default:
                break;
        }
    }

    /**
     * The boolean result is not read by this dialog, which closes after the call in every case.
     */
    public interface OnItemSelectedListener {

        boolean onItemSelected(String name);

    }
}
