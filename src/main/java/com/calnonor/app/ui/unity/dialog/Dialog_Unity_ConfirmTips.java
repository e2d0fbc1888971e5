/*
 * Shows a centered, non-cancelable confirmation dialog built from an Entity_UnityTips, with an
 * optional title, text and image and up to two buttons whose labels and text colors come from the
 * entity. The constructor copies the entity into final fields. setContentLayout inflates
 * dialog_confirm_unity, initView binds the views, initData decides which parts are visible and how
 * the buttons look, and initListener wires both buttons to onClick. initView must follow
 * setContentView and come before initData and initListener, since both use the fields it fills. A
 * tap reports 0 for left or 1 for right to the optional listener and then dismisses the dialog.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.utils.StringUtil;

/**
 * 确认提示弹窗
 */
public class Dialog_Unity_ConfirmTips extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    public Dialog_Unity_ConfirmTips(Context ctx, Entity_UnityTips tipsInfo) {
        super(ctx, R.style.dialog_Transparent);
        mCtx = ctx;

        // Each value is read from tipsInfo once, here, so tipsInfo must be non-null.
        title = tipsInfo.getTips_title();
        tips = tipsInfo.getTips_content();
        imgUrl = tipsInfo.getTips_imgUrl();
        leftBtn = tipsInfo.getTips_leftBtn();
        leftColor = tipsInfo.getTips_leftColor();
        rightBtn = tipsInfo.getTips_rightBtn();
        rightColor = tipsInfo.getTips_rightColor();
        leftBtnFunction = tipsInfo.getTips_leftBtnFunction();
        rightBtnFunction = tipsInfo.getTips_rightBtnFunction();
    }

    private OnFunctionListener listener;
    /**
     * Chainable setter. With no listener, a tap only dismisses the dialog.
     */
    public Dialog_Unity_ConfirmTips setListener(OnFunctionListener listener){
        this.listener = listener;
        return this;
    }

    private final String title;
    private final String tips;
    private final String imgUrl;
    private final String leftBtn;
    private final String leftColor;
    private final String rightBtn;
    private final String rightColor;
    private final String leftBtnFunction;
    private final String rightBtnFunction;

    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_confirm_unity, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, truncated to int, so 1080 px gives 864 px.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // Neither the back key nor an outside touch closes the dialog, so a button tap is the way
        // out in this code.
        setCancelable(false);
    }

    private AppCompatTextView dialogUnity_confirm_title;
    private AppCompatTextView dialogUnity_confirm_tips;
    private AppCompatImageView dialogUnity_confirm_imgTips;
    private AppCompatButton dialogUnity_confirm_left;
    private AppCompatButton dialogUnity_confirm_right;
    private View dialogUnity_confirm_divisionLine;

    @Override
    protected void initView() {
        dialogUnity_confirm_title = findViewById(R.id.dialogUnity_confirm_title);
        dialogUnity_confirm_tips = findViewById(R.id.dialogUnity_confirm_tips);
        dialogUnity_confirm_imgTips = findViewById(R.id.dialogUnity_confirm_imgTips);
        dialogUnity_confirm_left = findViewById(R.id.dialogUnity_confirm_left);
        dialogUnity_confirm_right = findViewById(R.id.dialogUnity_confirm_right);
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

        // Glide loads the image asynchronously, and only when StringUtil.isLegalLink accepts
        // imgUrl. Otherwise the image view is set to GONE, so it takes no space in the layout.
        if (StringUtil.isLegalLink(imgUrl)){
            Glide.with(mCtx).load(imgUrl).into(dialogUnity_confirm_imgTips);
            dialogUnity_confirm_imgTips.setVisibility(View.VISIBLE);
        }else {
            dialogUnity_confirm_imgTips.setVisibility(View.GONE);
        }

        // Four layouts are chosen here. Both labels give two buttons with left and right
        // backgrounds and the divider. Only a left label, or only a right label, gives that one
        // button with the single-button background and hides the other button and the divider. No
        // labels give a lone right button labelled with the CONFIRM string. Example: a blank
        // leftBtn and a rightBtn of "OK" take the third branch, so a tap can only report 1.
        if (StringUtil.isNotBlank(leftBtn) && StringUtil.isNotBlank(rightBtn)){
            dialogUnity_confirm_left.setText(leftBtn);
            dialogUnity_confirm_left.setVisibility(View.VISIBLE);
            dialogUnity_confirm_left.setBackgroundResource(R.drawable.customdialog_btn_left);
            // A custom color must be a string that Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB. Anything else throws IllegalArgumentException while the dialog is being
            // filled. A blank value falls back to the word_color_272E36 resource.
            if (StringUtil.isNotBlank(leftColor)){
                dialogUnity_confirm_left.setTextColor(Color.parseColor(leftColor));
            }else {
                dialogUnity_confirm_left.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
            }

            dialogUnity_confirm_right.setText(rightBtn);
            dialogUnity_confirm_right.setVisibility(View.VISIBLE);
            dialogUnity_confirm_right.setBackgroundResource(R.drawable.customdialog_btn_right);
            // When rightColor is blank, the right text falls back to the word_color_blue resource.
            if (StringUtil.isNotBlank(rightColor)){
                dialogUnity_confirm_right.setTextColor(Color.parseColor(rightColor));
            }else {
                dialogUnity_confirm_right.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_blue));
            }

            dialogUnity_confirm_divisionLine.setVisibility(View.VISIBLE);
        }else if (StringUtil.isNotBlank(leftBtn)) {
            dialogUnity_confirm_left.setText(leftBtn);
            dialogUnity_confirm_left.setVisibility(View.VISIBLE);
            dialogUnity_confirm_left.setBackgroundResource(R.drawable.customdialog_btn_simple);
            if (StringUtil.isNotBlank(leftColor)){
                dialogUnity_confirm_left.setTextColor(Color.parseColor(leftColor));
            }else {
                dialogUnity_confirm_left.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
            }

            dialogUnity_confirm_divisionLine.setVisibility(View.GONE);
            dialogUnity_confirm_right.setVisibility(View.GONE);
        }else if (StringUtil.isNotBlank(rightBtn)){
            dialogUnity_confirm_right.setText(rightBtn);
            dialogUnity_confirm_right.setVisibility(View.VISIBLE);
            dialogUnity_confirm_right.setBackgroundResource(R.drawable.customdialog_btn_simple);
            if (StringUtil.isNotBlank(rightColor)){
                dialogUnity_confirm_right.setTextColor(Color.parseColor(rightColor));
            }else {
                dialogUnity_confirm_right.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_blue));
            }

            dialogUnity_confirm_divisionLine.setVisibility(View.GONE);
            dialogUnity_confirm_left.setVisibility(View.GONE);
        }else {
            // In this fallback both custom colors are ignored and the right button always uses
            // word_color_blue. This way a dialog with no labels still shows a button that closes
            // it.
            dialogUnity_confirm_right.setText(mCtx.getString(R.string.CONFIRM));
            dialogUnity_confirm_right.setVisibility(View.VISIBLE);
            dialogUnity_confirm_right.setBackgroundResource(R.drawable.customdialog_btn_simple);
            dialogUnity_confirm_right.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_blue));

            dialogUnity_confirm_divisionLine.setVisibility(View.GONE);
            dialogUnity_confirm_left.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        dialogUnity_confirm_left.setOnClickListener(this);
        dialogUnity_confirm_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Left reports 0 and right reports 1, both with a null second argument. A GONE button
        // cannot receive taps, so the reported index always belongs to a visible button.
        if (v == dialogUnity_confirm_left){
            if (listener != null){
                listener.onTrigger(0, null);
            }
            this.dismiss();
        }else if (v ==dialogUnity_confirm_right){
            if (listener != null){
                listener.onTrigger(1, null);
            }
            this.dismiss();
        }
    }
}
