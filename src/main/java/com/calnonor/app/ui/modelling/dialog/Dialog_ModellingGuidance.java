/*
 * Shows a full-screen, transparent guide overlay with a welcome text. The first tap on the overlay
 * reports the scene number given to the constructor to the optional callback and then dismisses.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 首页 -- 引导
 */
public class Dialog_ModellingGuidance extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    /**
     * Scene number passed in by the caller and sent back unchanged in onCompleted.
     */
    private int GUIDE_SCENE = 0;

    private RelativeLayout rl_home_guide1;

    private AppCompatTextView tv_home_guide1;

    private AppCompatImageView img_home_guide1;


    /**
     * Counts taps on the overlay; initData resets it to 0, so the first tap brings it to 1.
     */
    private int tipsSteps = 0;      //记录点的步骤

    public Dialog_ModellingGuidance(Context activity, int guide) {
        super(activity);
        this.mCtx = activity;
        GUIDE_SCENE = guide;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置视图
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.frag_rolehome_modelling_guide, null));
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //设置显示位置
        getWindow().setGravity(Gravity.FILL);
        // Back and outside touches cannot close the overlay, so tapping it is the only way to
        // dismiss it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_home_guide1 = findViewById(R.id.tv_home_guide1);
        img_home_guide1 = findViewById(R.id.img_home_guide1);
        rl_home_guide1 = findViewById(R.id.rl_home_guide1);

        tv_home_guide1.setText("欢迎进入V次元，打造你的专属VC形象吧！");
    }

    @Override
    protected void initData() {
        tipsSteps = 0;
    }

    @Override
    protected void initListener() {
        rl_home_guide1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_home_guide1) {
            // The pre-increment makes the first tap match; the count is never reset after that,
            // but the dialog is dismissed on that same tap.
            if (++tipsSteps == 1) {
                if (callback != null) {
                    // Reports the scene the dialog was built with.
                    callback.onCompleted(GUIDE_SCENE);
                }
                dismiss();
            }
        }
    }


    /**
     * Optional listener; when it is null the overlay still dismisses without reporting.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_ModellingGuidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 引导完成回调
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int pageScene);
    }

}
