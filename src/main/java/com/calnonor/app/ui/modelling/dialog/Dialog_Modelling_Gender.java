/*
 * Shows a centered, non-cancelable confirmation dialog asking the user to confirm a gender choice,
 * with a prompt warning that it cannot be changed afterwards. The constructor stores the context,
 * a gender code and a listener. setContentLayout sizes and dims the window, initView picks the
 * prompt text from the code, and initListener wires both image buttons, so initView has to run
 * before initListener. Confirming notifies the listener and then closes; closing only dismisses.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * describe：选择性别 对话框
 */
public class Dialog_Modelling_Gender extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    /**
     * Gender code: exactly 10 selects the male prompt, and any other value, 0 included, selects
     * the female prompt.
     */
    private final int sex;

    private AppCompatImageView img_dialog_close;
    private AppCompatImageView img_dialog_confirm;
    private AppCompatTextView dialog_tv_selected_gender;

    /**
     * May be null; onClick checks it before calling.
     */
    private final OnItemSelectedListener selectedListener;

    public Dialog_Modelling_Gender(Context context, int sex, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.sex = sex;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {

        // 获取界面布局
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View contentView = inflater.inflate(R.layout.dialog_modelling_gender, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 70 percent of the screen width, truncated to an int: on a 1080 px wide screen,
        // 1080 * 0.7 = 756 px. Height keeps whatever the window attributes already hold.
        lp.width = (int) (dm.widthPixels * 0.7);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        // Back presses and outside touches do not close the dialog, so the two image buttons are
        // the only ways out.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        img_dialog_close = findViewById(R.id.img_dialog_close);
        img_dialog_confirm = findViewById(R.id.img_dialog_confirm);
        dialog_tv_selected_gender = findViewById(R.id.dialog_tv_selected_gender);
        if (sex == 10) {
            // 如果是男生
            dialog_tv_selected_gender.setText("确认性别后不可更改，是否确认为 男性角色。");
        } else {
            dialog_tv_selected_gender.setText("确认性别后不可更改，是否确认为 女性角色。");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_dialog_close.setOnClickListener(this);
        img_dialog_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_close:
                dismiss();
                break;
            case R.id.img_dialog_confirm:
                if (selectedListener != null) {
                    // The returned boolean is not read, so the dialog closes whatever the listener
                    // returns.
                    selectedListener.onItemSelected();
                }
                dismiss();
                break;
        }
    }

    /**
     * Called only from the confirm button, before dismiss.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected();
    }
}
