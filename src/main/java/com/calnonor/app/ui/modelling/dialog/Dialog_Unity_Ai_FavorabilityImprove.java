/*
 * Shows a full-screen notice that the user's favorability with an AI role has moved up a level.
 * The constructor's addFeelValue picks the level labels and which unlock images appear. A tap
 * anywhere on the background dismisses it. A callback can be stored through setSelectedCallback
 * for chained setup.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.view.Ai_StrokeTaskTextView;

import java.util.List;

public class Dialog_Unity_Ai_FavorabilityImprove extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Read only in initData: 50 to 99 selects the first level step, 100 or more the second, and
     * anything below 50 changes nothing.
     */
    private final int addFeelValue;
    private Ai_StrokeTaskTextView tv_progress_startText;
    private Ai_StrokeTaskTextView tv_progress_endText;
    private Ai_StrokeTaskTextView dialog_tv_UnlockTitle;
    private AppCompatImageView dialog_img_appointment;
    private AppCompatImageView dialog_img_Replacement;
    private AppCompatImageView dialog_img_petName;
    private OnSelectCompletedCallback callback;
    private ConstraintLayout cl_dialog_favor_ability_Bg;


    public Dialog_Unity_Ai_FavorabilityImprove(@NonNull Context context, int addFeelValue) {
        super(context, R.style.dialogNormalDark);
        this.addFeelValue = addFeelValue;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_ai_favor_ability_improve, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸,内容

        attr.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕的100%

        attr.height = (int) (d.heightPixels * 1.0); //高度为屏幕的100%
        window.setAttributes(attr);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_progress_startText = findViewById(R.id.tv_progress_startText);
        tv_progress_endText = findViewById(R.id.tv_progress_endText);
        dialog_tv_UnlockTitle = findViewById(R.id.dialog_tv_UnlockTitle);
        // Each stroke text view gets the same colour resource id before any text is set.
        tv_progress_startText.setColor(R.color.color_4C4672);
        tv_progress_endText.setColor(R.color.color_4C4672);
        dialog_tv_UnlockTitle.setColor(R.color.color_4C4672);
        dialog_img_appointment = findViewById(R.id.dialog_img_appointment);
        dialog_img_petName = findViewById(R.id.dialog_img_petName);
        dialog_img_Replacement = findViewById(R.id.dialog_img_Replacement);
        cl_dialog_favor_ability_Bg=findViewById(R.id.cl_dialog_favor_ability_Bg);

    }

    @Override
    protected void initData() {
        // For example 75 shows the first pair of labels, with the appointment and pet-name images
        // visible and the replacement image hidden.
        if (addFeelValue >= 50 && addFeelValue < 100) {
            tv_progress_startText.setText("陌生");
            tv_progress_endText.setText("熟悉");
            dialog_img_appointment.setVisibility(View.VISIBLE);
            dialog_img_petName.setVisibility(View.VISIBLE);
            dialog_img_Replacement.setVisibility(View.GONE);
        } else if (addFeelValue >= 100) {
            dialog_img_appointment.setVisibility(View.GONE);
            dialog_img_petName.setVisibility(View.GONE);
            dialog_img_Replacement.setVisibility(View.VISIBLE);
            tv_progress_startText.setText("熟悉");
            tv_progress_endText.setText("亲密");
        }

    }

    @Override
    protected void initListener() {
        // The whole background is the click target, so tapping anywhere on the dialog closes it,
        // as does the back key since it is cancelable.
        cl_dialog_favor_ability_Bg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_dialog_favor_ability_Bg:
                dismiss();
                break;

        }
    }

    /**
     * Stores the callback and returns this for chaining; replacing it drops the previous one.
     */
    public Dialog_Unity_Ai_FavorabilityImprove setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onCompleted takes a list of AiDialog, and onDismiss has no arguments.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(List<AiDialog> aiDialogs);

        void onDismiss();
    }


}
