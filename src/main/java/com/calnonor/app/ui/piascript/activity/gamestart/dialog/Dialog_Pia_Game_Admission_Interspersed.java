/*
 * Plays a short full-screen transition: two panels fade in while sweeping across the screen in
 * opposite directions. About 800 ms in, the dialog reports the constructor's complete value to its
 * callback and dismisses itself. The end of the left panel's animation starts the 400 ms delay
 * that drives this, while the right panel only animates. A callback is optional, and the back key
 * can close the dialog early.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * pia剧过场动画界面
 */
public class Dialog_Pia_Game_Admission_Interspersed extends Base_Dialog implements View.OnClickListener {
    private Context mCtx;
    /**
     * Passed back untouched through onCompleted, so the caller can tell which transition finished.
     */
    private final int complete;
    private RelativeLayout rl_left_admission, rl_right_admission;
    private OnSelectCompletedCallback callback;

    public Dialog_Pia_Game_Admission_Interspersed(Context mCtx, int complete) {
        super(mCtx, R.style.dialog_Translucent);
        this.complete = complete;
        this.mCtx = mCtx;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_admission_interspersed, null);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // As in the admission card, the explicit pixel size is followed by MATCH_PARENT on both
        // axes.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rl_left_admission = findViewById(R.id.rl_left_admission);
        rl_right_admission = findViewById(R.id.rl_right_admission);
        // Both sweeps start together; only the left one has a listener, so the completion timing
        // follows it.
        admissionFormLeft(rl_left_admission);
        admissionFormRight(rl_right_admission);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }


    public interface OnSelectCompletedCallback {
        void onCompleted(int complete);
    }

    public Dialog_Pia_Game_Admission_Interspersed setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    private void admissionFormLeft(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // X runs from -2 to +2 panel widths, so the panel passes through its place and leaves on
        // the right instead of stopping there; with fillAfter it stays at that off-side end
        // position.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -2f,
                Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(mTranslateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Timing: a 400 ms sweep, then a 400 ms delay, so the callback fires about 800 ms
                // after the animations start; the task runs on the looper of the thread that
                // delivers the animation end.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without a callback the transition just closes.
                        if (callback != null) {
                            callback.onCompleted(complete);
                        }
                        dismiss();
                    }
                }, 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    private void admissionFormRight(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Mirror sweep from +2 to -2 widths, passing through the panel's place and leaving on the
        // left.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, -2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(mTranslateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        view.startAnimation(animationSet);
    }
}
