/*
 * Shows a full-screen tutorial overlay that swaps guide images each time the user taps anywhere,
 * and records progress in two shared-preference flags. initView picks a mode from those flags. If
 * the main guide is done but the fetters step is not, only that step is shown and the next tap
 * ends it. Otherwise the stepped guide starts at its first image, and each tap raises tipsSteps,
 * re-reads the flags and shows the image for that step. isShow == 1 inserts an extra step with the
 * role avatar that initData loads.
 */
package com.calnonor.app.ui.interaction.creator.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

/**
 * 新手引导dialog
 */

public class Dialog_PlanGuidance extends Base_Dialog {
    private final Context mCtx;
    private RelativeLayout layout_guidance;

    private AppCompatImageView img_guidance1;
    private AppCompatImageView img_guidance2;
    private AppCompatImageView img_guidance3;
    private AppCompatImageView img_guidance4;
    private AppCompatImageView img_guidance5;
    private AppCompatImageView img_guidance6;
    private LinearLayout rl_my_fetters;
    private AppCompatImageView img_fetters_role;

    /**
     * Only 1 drives the steps. Under any other value taps just raise tipsSteps, nothing changes on
     * screen and the dialog never closes, since setCancelable(false) also blocks the back key.
     */
    private int GUIDE_SCENE = 0;
    /**
     * Count of taps in the stepped guide; 0 means the first image is showing.
     */
    private int tipsSteps = 0;
    /**
     * 1 adds the fetters step with the avatar and hides its views with INVISIBLE so they keep
     * their space. Other values hide them with GONE and finish one tap sooner.
     */
    private final int isShow;
    private final String imgurl;

    public Dialog_PlanGuidance(@NonNull Context context, int guide_scene, int isShow, String imgurl) {
        super(context);
        mCtx = context;
        this.isShow = isShow;
        this.imgurl = imgurl;
        GUIDE_SCENE = guide_scene;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, as Android requires for window features. The
        // transparent background and FILL gravity let the overlay cover the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_plan_guidance, null);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getWindow();
        window.setGravity(Gravity.FILL);
        // 设置点击外围不消失
        setCancelable(false);
    }


    @Override
    protected void initView() {
        img_fetters_role = findViewById(R.id.img_fetters_role);
        layout_guidance = findViewById(R.id.layout_guidance);
        img_guidance1 = findViewById(R.id.img_guidance1);
        img_guidance2 = findViewById(R.id.img_guidance2);
        img_guidance3 = findViewById(R.id.img_guidance3);
        rl_my_fetters = findViewById(R.id.rl_my_fetters);
        img_guidance4 = findViewById(R.id.img_guidance4);
        img_guidance5 = findViewById(R.id.img_guidance5);
        img_guidance6 = findViewById(R.id.img_guidance6);

        // Same flag test as the first branch in onClick, so the mode chosen here matches how taps
        // are handled.
        if (SharedPreferenceUtil.getBoolean("homepagePlanGuideCompleted") && !SharedPreferenceUtil.getBoolean("homepagePlanGuideFettres")) {
            img_guidance1.setVisibility(View.GONE);
            rl_my_fetters.setVisibility(View.VISIBLE);
            img_guidance4.setVisibility(View.VISIBLE);
        } else {
            img_guidance1.setVisibility(View.VISIBLE);
            rl_my_fetters.setVisibility(View.GONE);
            img_guidance4.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        tipsSteps = 0;
        // The avatar is loaded only for the fetters step and only with a non-blank URL. The
        // default head icon shows while loading and if loading fails.
        if (isShow == 1 && StringUtil.isNotBlank(imgurl)) {
            Glide.with(mCtx).load(imgurl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_fetters_role);
        }
    }

    @Override
    protected void initListener() {
        layout_guidance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetters-only mode: one tap closes it. The fetters flag is written only when
                // isShow is 1, so otherwise it stays unset and the same stored flags select this
                // mode again next time.
                if (SharedPreferenceUtil.getBoolean("homepagePlanGuideCompleted") && !SharedPreferenceUtil.getBoolean("homepagePlanGuideFettres")) {
                    if (isShow == 1) {
                        SharedPreferenceUtil.putBoolean("homepagePlanGuideFettres", true);
                    }
                    Dialog_PlanGuidance.this.dismiss();
                } else {
                    // Trace with isShow 1: taps 1, 2 and 3 show image 2, image 3, then image 4
                    // with the fetters row. Tap 4 shows image 5, tap 5 shows image 6, and tap 6
                    // reaches default, which writes both flags and closes. With isShow 0 the taps
                    // show image 2, image 3, image 5 and image 6, then tap 5 writes the completed
                    // flag and closes.
                    tipsSteps++;
                    if (GUIDE_SCENE == 1) {
                        switch (tipsSteps) {
                            case 1:
                                img_guidance1.setVisibility(View.INVISIBLE);
                                img_guidance2.setVisibility(View.VISIBLE);
                                img_guidance3.setVisibility(View.INVISIBLE);
                                if (isShow == 1) {
                                    img_guidance4.setVisibility(View.INVISIBLE);
                                    rl_my_fetters.setVisibility(View.INVISIBLE);
                                } else {
                                    img_guidance4.setVisibility(View.GONE);
                                    rl_my_fetters.setVisibility(View.GONE);
                                }
                                img_guidance5.setVisibility(View.INVISIBLE);
                                img_guidance6.setVisibility(View.INVISIBLE);
                                break;

                            case 2:
                                img_guidance1.setVisibility(View.INVISIBLE);
                                img_guidance2.setVisibility(View.INVISIBLE);
                                img_guidance3.setVisibility(View.VISIBLE);
                                if (isShow == 1) {
                                    img_guidance4.setVisibility(View.INVISIBLE);
                                    rl_my_fetters.setVisibility(View.INVISIBLE);
                                } else {
                                    img_guidance4.setVisibility(View.GONE);
                                    rl_my_fetters.setVisibility(View.GONE);
                                }
                                img_guidance5.setVisibility(View.INVISIBLE);
                                img_guidance6.setVisibility(View.INVISIBLE);
                                break;

                            case 3:
                                img_guidance1.setVisibility(View.INVISIBLE);
                                img_guidance2.setVisibility(View.INVISIBLE);
                                img_guidance3.setVisibility(View.INVISIBLE);
                                // The third tap is where the paths split: with the fetters step it
                                // shows image 4 and the avatar row; without it the guide skips
                                // straight to image 5.
                                img_guidance6.setVisibility(View.INVISIBLE);
                                if (isShow == 1) {
                                    img_guidance5.setVisibility(View.INVISIBLE);
                                    img_guidance4.setVisibility(View.VISIBLE);
                                    rl_my_fetters.setVisibility(View.VISIBLE);
                                } else {
                                    img_guidance5.setVisibility(View.VISIBLE);
                                    img_guidance4.setVisibility(View.GONE);
                                    rl_my_fetters.setVisibility(View.GONE);
                                }
                                break;

                            case 4:
                                // Without the fetters step, image 6 is the last picture. With it,
                                // this tap shows image 5, one step behind.
                                if (isShow == 0) {
                                    img_guidance1.setVisibility(View.INVISIBLE);
                                    img_guidance2.setVisibility(View.INVISIBLE);
                                    img_guidance3.setVisibility(View.INVISIBLE);
                                    img_guidance5.setVisibility(View.INVISIBLE);
                                    img_guidance6.setVisibility(View.VISIBLE);
                                    if (isShow == 1) {
                                        img_guidance4.setVisibility(View.INVISIBLE);
                                        rl_my_fetters.setVisibility(View.INVISIBLE);
                                    } else {
                                        img_guidance4.setVisibility(View.GONE);
                                        rl_my_fetters.setVisibility(View.GONE);
                                    }
                                } else {
                                    img_guidance1.setVisibility(View.INVISIBLE);
                                    img_guidance2.setVisibility(View.INVISIBLE);
                                    img_guidance3.setVisibility(View.INVISIBLE);
                                    img_guidance5.setVisibility(View.VISIBLE);
                                    img_guidance6.setVisibility(View.INVISIBLE);
                                    if (isShow == 1) {
                                        img_guidance4.setVisibility(View.INVISIBLE);
                                        rl_my_fetters.setVisibility(View.INVISIBLE);
                                    } else {
                                        img_guidance4.setVisibility(View.GONE);
                                        rl_my_fetters.setVisibility(View.GONE);
                                    }
                                }
                                break;

                            case 5:
                                // With the fetters step this still shows image 6; otherwise this
                                // tap finishes the guide.
                                if (isShow == 1) {
                                    img_guidance1.setVisibility(View.INVISIBLE);
                                    img_guidance2.setVisibility(View.INVISIBLE);
                                    img_guidance3.setVisibility(View.INVISIBLE);
                                    img_guidance5.setVisibility(View.INVISIBLE);
                                    img_guidance6.setVisibility(View.VISIBLE);
                                    img_guidance4.setVisibility(View.INVISIBLE);
                                    rl_my_fetters.setVisibility(View.INVISIBLE);
                                } else {
                                    SharedPreferenceUtil.putBoolean("homepagePlanGuideCompleted", true);
                                    if (isShow == 1) {
                                        SharedPreferenceUtil.putBoolean("homepagePlanGuideFettres", true);
                                    }
                                    Dialog_PlanGuidance.this.dismiss();
                                }
                                break;
                            default:
                                // Reached from tap 6 onward, which only happens with isShow 1. It
                                // writes completion and also sets the fetters flag, so the
                                // fetters-only mode is not selected afterwards.
                                SharedPreferenceUtil.putBoolean("homepagePlanGuideCompleted", true);
                                if (isShow == 1) {
                                    SharedPreferenceUtil.putBoolean("homepagePlanGuideFettres", true);
                                }
                                Dialog_PlanGuidance.this.dismiss();
                                break;
                        }
                    }
                }

            }
        });
    }

}
