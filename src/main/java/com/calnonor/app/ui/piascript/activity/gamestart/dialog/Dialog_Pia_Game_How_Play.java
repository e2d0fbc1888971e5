/*
 * Shows a fixed-size dialog with a mission notice and a role cover image. Back and outside touches
 * cannot close it; it closes only through one button, which first reports to an optional callback.
 * The constructor copies the caller's image list, and initData scans that copy for the cover URL
 * and loads it with Glide, falling back to a default drawable. initData writes to views looked up
 * in initView, so it needs initView to have run first.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Game_How_Play extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_game_how_play;
    private AppCompatTextView dialog_tv_missionNotice;
    private AppCompatImageView dialog_img_how_play_cover;
    private final String missionNotice;
    private String roleImageUrl;
    /**
     * Holds a copy of the images passed in, so later changes to the caller's list do not change
     * what initData scans.
     */
    private List<ImageModBean> imageModBeanArrayList = new ArrayList<>();


    private Dialog_Pia_Game_How_Play.OnFunctionListener callback;

    public interface OnFunctionListener {
        void onTrigger(int type);
    }

    public Dialog_Pia_Game_How_Play(@NonNull Context context, String missionNotice, List<ImageModBean> imageModBeanList) {
        super(context, R.style.dialog_Translucent);
        this.missionNotice = missionNotice;
        if (imageModBeanArrayList == null) {
            imageModBeanArrayList = new ArrayList<>();
        } else {
            imageModBeanArrayList.clear();
        }
        // A null list leaves the copy empty, which sends initData to the default cover.
        if ((imageModBeanList != null)) {
            imageModBeanArrayList.addAll(imageModBeanList);
        }
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_how_play, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // For example, on a 1080 x 2340 screen the window becomes 864 wide (0.8) and 1638 tall
        // (0.7), truncated toward zero by the cast.
        lp.height = (int) (metrics.heightPixels * 0.7);
        lp.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(lp);
        // With both off, only the button handled in onClick closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_tv_game_how_play = (AppCompatTextView) findViewById(R.id.dialog_tv_game_how_play);
        dialog_tv_missionNotice = (AppCompatTextView) findViewById(R.id.dialog_tv_missionNotice);
        dialog_img_how_play_cover = (AppCompatImageView) findViewById(R.id.dialog_img_how_play_cover);
        // Lets a long notice scroll inside its text view instead of being cut off.
        dialog_tv_missionNotice.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void initData() {
        // A blank or null notice leaves whatever text the layout supplies.
        if (StringUtil.isNotBlank(missionNotice)) {
            dialog_tv_missionNotice.setText(missionNotice);
        }
        // Image type 20 holds the role cover
        if ((imageModBeanArrayList != null) && (imageModBeanArrayList.size() > 0)) {
            for (int i = 0; i < imageModBeanArrayList.size(); i++) {
                // The loop does not stop at a match, so if several images have type 20, the last
                // one's URL is used.
                if (imageModBeanArrayList.get(i).getImageType() == 20) {
                    roleImageUrl = imageModBeanArrayList.get(i).getImageUrl();
                }
            }
        }
        if (StringUtil.isNotBlank(roleImageUrl)) {
            // The default head icon shows while the image loads and again if loading fails.
            Glide.with(mCtx)
                    .load(roleImageUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(dialog_img_how_play_cover);
        } else {
            dialog_img_how_play_cover.setImageResource(R.drawable.icon_default_headicon);
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_game_how_play.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_game_how_play) {
            if (callback != null) {
                // Always passes 0, and only when a callback was set; the dialog is dismissed
                // either way.
                callback.onTrigger(0);
            }
            this.dismiss();
        }
    }

    /**
     * Returns this so it can be chained after the constructor; onClick reads the field at click
     * time, so it must be set before the button is tapped.
     */
    public Dialog_Pia_Game_How_Play setSelectedCallback(Dialog_Pia_Game_How_Play.OnFunctionListener callback) {
        this.callback = callback;
        return this;
    }

}
