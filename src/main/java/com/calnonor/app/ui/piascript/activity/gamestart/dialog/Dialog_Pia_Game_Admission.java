/*
 * Plays a full-screen title card for the pia game: two text panels slide in from opposite sides
 * while fading in, and the text shown depends on the two constructor flags. Once the left panel's
 * 400 ms animation ends, a 3-second delay runs, after which the registered callback is told 0 and
 * the dialog closes itself. The callback must be set with setSelectedCallback before that delay
 * runs out, since the delayed task calls it directly. The click handler and the two empty hooks do
 * nothing.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.calnonor.app.ui.piascript.view.RotateTextView;

public class Dialog_Pia_Game_Admission extends Base_Dialog implements View.OnClickListener {
    private Context mCtx;
    private RelativeLayout rl_left_admission, rl_right_admission;
    private RotateTextView dialog_rtv__admission_left, dialog_rtv_admission_right;
    private OnSelectCompletedCallback callback;
    /**
     * Both flags only choose the texts in initView and are not changed afterwards.
     */
    private boolean isEnding = false, isOnlookers = false;

    public Dialog_Pia_Game_Admission(Context mCtx, boolean isEnding, boolean isOnlookers) {
        super(mCtx, R.style.dialog_Translucent);
        this.isEnding = isEnding;
        this.isOnlookers = isOnlookers;
        this.mCtx = mCtx;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_admission, null);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width and height are first set to the screen size in pixels, then setLayout below sets
        // both to MATCH_PARENT so the window fills its parent.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back can close this card before its timer completes; the posted task is not cancelled
        // and still runs afterwards.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rtv__admission_left = findViewById(R.id.dialog_rtv__admission_left);
        dialog_rtv_admission_right = findViewById(R.id.dialog_rtv_admission_right);
        rl_left_admission = findViewById(R.id.rl_left_admission);
        rl_right_admission = findViewById(R.id.rl_right_admission);
        // The font is loaded from the app's assets each time the views are set up and is applied
        // to the left text only.
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
        dialog_rtv__admission_left.setTypeface(fontFace);
        // With isEnding true, isOnlookers picks the spectator-mode pair and its absence picks the
        // cast-ready pair; with isEnding false the left text always reads plot ended, and only the
        // right text depends on isOnlookers.
        if (isEnding) {
            if (isOnlookers) {
                dialog_rtv__admission_left.setText("围观模式开启");
                dialog_rtv_admission_right.setText("来围观大佬们在线pia戏");
            } else {
                dialog_rtv__admission_left.setText("演员已就位");
                dialog_rtv_admission_right.setText("即将进入第一场");
            }
        } else {
            dialog_rtv__admission_left.setText("剧情结束");
            if (isOnlookers) {
                dialog_rtv_admission_right.setText("完结撒花");
            } else {
                dialog_rtv_admission_right.setText("快来看看自己的成绩吧");
            }
        }
        // Both animations start together; only the left one carries the listener that ends the
        // dialog, so the card's lifetime follows the left panel.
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

    public Dialog_Pia_Game_Admission setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    private void admissionFormLeft(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // X starts at -2 times the panel's own width and ends at 0, so the panel slides in from
        // the left into its laid-out spot; Y does not move.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -2f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimation.setDuration(400);
        // fillAfter on the set keeps the final position and full opacity after the 400 ms run
        // instead of snapping back.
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
                // new Handler() binds to the looper of the thread delivering this callback, so the
                // task runs on that thread; timeline: 400 ms slide plus 3000 ms wait, about 3.4 s
                // after the card starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompleted(0);
                        try {
                            dismiss();
                        } catch (IllegalArgumentException e) {
                            // the dialog may already be detached from its window
                        }
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    private void admissionFormRight(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Mirror of the left animation: the panel starts 2 widths to the right and slides to 0,
        // with no listener because the left animation drives completion.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0,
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
