/*
 * Shows a centered, non-cancelable tips dialog built from an Entity_UnityTips. The constructor
 * copies the title, the content and the two button labels into final fields. The overridden hooks
 * then inflate dialog_channel_unity, look up the views, fill them and attach click handling.
 * setContentLayout must run before initView, because findViewById finds views only after
 * setContentView has installed the layout, and initData and initListener both use the view fields
 * that initView sets. Tapping either button reports its index through the optional
 * OnFunctionListener and then dismisses the dialog.
 */
package com.calnonor.app.ui.unity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Unity_ChannelRoomTips extends Base_Dialog implements View.OnClickListener {
    /**
     * Kept for the inflater, the resources and the display metrics used in setContentLayout and
     * initData.
     */
    private final Context mCtx;

    public Dialog_Unity_ChannelRoomTips(Context ctx, Entity_UnityTips tipsInfo) {
        super(ctx, R.style.dialog_Transparent);
        mCtx = ctx;

        // The four strings are read from tipsInfo once, here, so tipsInfo must be non-null.
        // Replacing values in the entity afterwards does not change what the dialog shows.
        title = tipsInfo.getTips_title();
        tips = tipsInfo.getTips_content();
        leftBtn = tipsInfo.getTips_leftBtn();
        rightBtn = tipsInfo.getTips_rightBtn();
    }

    private OnFunctionListener listener;
    /**
     * Returns this so it can be chained after the constructor. A null or absent listener is
     * allowed, and then the buttons only dismiss the dialog.
     */
    public Dialog_Unity_ChannelRoomTips setListener(OnFunctionListener listener){
        this.listener = listener;
        return this;
    }

    private final String title;
    private final String tips;
    private final String leftBtn;
    private final String rightBtn;

    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_channel_unity, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, truncated to int. On a 1080 px wide display the
        // dialog is 864 px wide.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // Neither the back key nor an outside touch closes the dialog, so in this code it closes
        // through a button tap.
        setCancelable(false);
    }

    private AppCompatTextView dialogUnity_confirm_title;
    private AppCompatTextView dialogUnity_confirm_tips;
    private AppCompatButton dialogUnity_confirm_right;
    private AppCompatButton dialogUnity_confirm_left;
    private View dialogUnity_confirm_divisionLine;

    @Override
    protected void initView() {
        dialogUnity_confirm_title = findViewById(R.id.dialogUnity_confirm_title);
        dialogUnity_confirm_tips = findViewById(R.id.dialogUnity_confirm_tips);
        dialogUnity_confirm_right = findViewById(R.id.dialogUnity_confirm_right);
        dialogUnity_confirm_left = findViewById(R.id.dialogUnity_confirm_left);
        dialogUnity_confirm_divisionLine = findViewById(R.id.dialogUnity_confirm_divisionLine);
    }

    @Override
    protected void initData() {
        if (StringUtil.isNotBlank(title)){
            dialogUnity_confirm_title.setText(title);
            dialogUnity_confirm_title.setVisibility(View.VISIBLE);
        }else {
            dialogUnity_confirm_title.setVisibility(View.GONE);
        }

        if (StringUtil.isNotBlank(tips)) {
            dialogUnity_confirm_tips.setText(tips);
            dialogUnity_confirm_tips.setVisibility(View.VISIBLE);
        }else {
            dialogUnity_confirm_tips.setVisibility(View.GONE);
        }

        if (StringUtil.isNotBlank(leftBtn)){
            dialogUnity_confirm_left.setText(leftBtn);
            dialogUnity_confirm_left.setVisibility(View.VISIBLE);
            dialogUnity_confirm_left.setBackgroundResource(R.drawable.customdialog_btn_left);
        }

        // With a right label, both buttons show with the divider between them. Without one, the
        // right button and the divider are hidden, and the left button is restyled as a lone
        // button with the single-button background and a fixed ARGB text color.
        if (StringUtil.isNotBlank(rightBtn)) {
            dialogUnity_confirm_right.setText(rightBtn);
            dialogUnity_confirm_right.setVisibility(View.VISIBLE);
            dialogUnity_confirm_right.setBackgroundResource(R.drawable.customdialog_btn_right);

            dialogUnity_confirm_divisionLine.setVisibility(View.VISIBLE);
        }else {
            dialogUnity_confirm_right.setVisibility(View.GONE);
            dialogUnity_confirm_divisionLine.setVisibility(View.GONE);

            dialogUnity_confirm_left.setTextColor(Color.parseColor("#FF457AE6"));
            dialogUnity_confirm_left.setBackgroundResource(R.drawable.customdialog_btn_simple);
        }
    }

    @Override
    protected void initListener() {
        dialogUnity_confirm_right.setOnClickListener(this);
        dialogUnity_confirm_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. Right reports 1 and left reports 0, always with a null
        // second argument, and the dialog dismisses whether or not a listener is set.
        if (v ==dialogUnity_confirm_right){
            if (listener != null){
                listener.onTrigger(1, null);
            }
            this.dismiss();
        }else if (v ==dialogUnity_confirm_left){
            if (listener != null){
                listener.onTrigger(0, null);
            }
            this.dismiss();
        }
    }
}
