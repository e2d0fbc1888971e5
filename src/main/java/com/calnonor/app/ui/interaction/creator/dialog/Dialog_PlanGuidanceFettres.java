/*
 * Shows a two-tap overlay for the fetters guide. The first tap anywhere on the layout reveals the
 * fetters row, and the second stores "homepagePlanGuideFetters" as true and closes the dialog.
 * Taps count only when GUIDE_SCENE is 1; otherwise the dialog stays open, and with
 * setCancelable(false) the back key cannot close it either.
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

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * 羁绊新手引导dialog
 */

public class Dialog_PlanGuidanceFettres extends Base_Dialog {
    private final Context mCtx;
    private RelativeLayout layout_guidance;
    private LinearLayout rl_my_fetters;

    private int GUIDE_SCENE = 0;
    private int tipsSteps = 0;

    public Dialog_PlanGuidanceFettres(@NonNull Context context, int guide_scene) {
        super(context);
        mCtx = context;
        GUIDE_SCENE = guide_scene;
    }

    @Override
    protected void setContentLayout() {
        // Requested before setContentView, as Android requires. The transparent background and
        // FILL gravity make the overlay full-screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_plan_guidancefettres, null);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getWindow();
        window.setGravity(Gravity.FILL);
        // 设置点击外围不消失
        setCancelable(false);
    }


    @Override
    protected void initView() {
        layout_guidance = findViewById(R.id.layout_guidance);
        rl_my_fetters = findViewById(R.id.rl_my_fetters);
    }

    @Override
    protected void initData() {
        tipsSteps = 0;
    }

    @Override
    protected void initListener() {
        layout_guidance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count keeps rising on later taps, so any tap after the first ends the guide.
                tipsSteps++;
                if (GUIDE_SCENE == 1) {
                    if (tipsSteps == 1) {
                        rl_my_fetters.setVisibility(View.VISIBLE);
                    } else {
                        SharedPreferenceUtil.putBoolean("homepagePlanGuideFetters", true);
                        Dialog_PlanGuidanceFettres.this.dismiss();
                    }
                }
            }
        });
    }

}
