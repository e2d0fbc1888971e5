/*
 * Shows a centered dialog 85% of the screen width with a back view and a choose view. Choosing
 * calls the listener's onTrigger with code 0 and then dismisses; back only dismisses, so the
 * listener hears nothing. Views are looked up in initView and wired in initListener, and initData
 * does nothing.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 功能：投稿选择画面质量。
 */
public class Dialog_Modelling_Uploaded_QualityChoice extends Base_Dialog implements View.OnClickListener {

    public interface OnFunctionListener {
        void onTrigger(int functionCode);
    }

    private OnFunctionListener functionListener = null;

    private final Context mCtx;

    //返回
    private AppCompatTextView dialog_tv_quality_choice_back;
    //选择
    private AppCompatTextView dialog_tv_quality_choice;

    public Dialog_Modelling_Uploaded_QualityChoice(Context context, OnFunctionListener functionListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.functionListener = functionListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_uploaded_qualitychoice, null);

        setContentView(contentView);
        //设置对话框背景色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Only the width is set and the height is left as the window attributes had it; a 1080
        // pixel wide screen gives 918 pixels.
        attributes.width = (int) (dm.widthPixels * 0.85);
        dialogWindow.setAttributes(attributes);
        setCancelable(false);
        // Back key and outside taps are both disabled, so one of the two views must be tapped.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_tv_quality_choice_back = (AppCompatTextView) findViewById(R.id.dialog_tv_quality_choice_back);
        dialog_tv_quality_choice = (AppCompatTextView) findViewById(R.id.dialog_tv_quality_choice);

    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initListener() {
        dialog_tv_quality_choice_back.setOnClickListener(this);
        dialog_tv_quality_choice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Switching on resource ids needs them to be compile-time constants, as they are in an app
        // module.
        switch (view.getId()) {
            case R.id.dialog_tv_quality_choice_back:
                dismiss();
                break;
            case R.id.dialog_tv_quality_choice:
                // The listener runs before dismiss, and the code it receives is always 0.
                if (functionListener != null) {
                    functionListener.onTrigger(0);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
