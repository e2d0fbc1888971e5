/*
 * Shows one step of the home-screen tutorial as a full-screen transparent dialog, chosen by the
 * scene number 1 to 8 passed to the constructor. initView makes that scene's hint text, background
 * and target visible and, for most scenes, starts a circular reveal on the matching
 * RevealAnimationLayout; initListener then wires the targets to onClick. Tapping the scene's
 * target reports the scene to the optional callback, stores a per-scene boolean through
 * SharedPreferenceUtil and dismisses. Leaving by back key or background tap does not call
 * onCompleted, and scene 6 alone also records its flag on every dismiss.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.view.RevealAnimationLayout;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * 首页新手引导对话框
 */
public class Dialog_Modelling_Home_Guidance extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private ConstraintLayout cl_dialog_bg;
    /**
     * findViewById casts each result to the declared type, so these types must match the view
     * classes in dialog_modelling_home_guide; in the sixth group the content is an image view and
     * the down marker a text view, unlike the other groups.
     */
    private AppCompatTextView tv_content_guide1, tv_content_guide2, tv_content_guide3, tv_content_guide4, tv_content_guide5, tv_content_guide7, tv_content_guide9;
    private AppCompatImageView tv_content_guide6,img_roleHome_new_party,img_roleHome_Modelling, img_roleHome_Word, img_roleHome_Wardrobe,img_roleHome_Adjust, img_roleHome_userDetails, img_roleHome_friends;
    private AppCompatTextView img_guide_down6;
    private AppCompatImageView img_guide_down1, img_guide_down2, img_guide_down3, img_guide_down4, img_guide_down5, img_guide_down7, img_guide_down9;
    private AppCompatImageView img_bg_guide1, img_bg_guide2,img_bg_guide3, img_bg_guide4, img_bg_guide5, img_bg_guide6, img_bg_guide7, img_bg_guide9;
    /**
     * Each RevealAnimationLayout wraps one scene's target; the unsuffixed animat_layout belongs to
     * scene 5.
     */
    private RevealAnimationLayout animat_layout_friends, animat_layout_Adjust, animat_layout_Modelling, animat_layout_Wardrobe, animat_layout_uploaded, animat_layout_userDetails, animat_layout;
    private LinearLayout rl_modelling_home_uploaded;

    /**
     * Read by initView, onKeyDown, onClick and dismiss; values 1 to 8 each select one hint group,
     * and any other value makes nothing visible from initView.
     */
    private int GUIDE_SCENE = 0;
    private int tipsSteps = 0;
    private final int sex;
    private int screenShot;

    /**
     * Optional; every use is null-checked, so the dialog also works with no callback set.
     */
    private OnSelectCompletedCallback callback;


    /**
     * Only stores arguments; initView must run after setContentLayout has set the content view,
     * because findViewById searches that view.
     */
    public Dialog_Modelling_Home_Guidance(Context context,int GUIDE_SCENE, int sex, int screenShot) {
        super(context);
        this.mCtx = context;
        this.sex=sex;
        this.screenShot=screenShot;
        this.GUIDE_SCENE = GUIDE_SCENE;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_home_guide, null));
        // Transparent background, FILL gravity and match-parent size make the dialog cover the
        // whole screen, with only the inflated layout drawn over what lies beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//Dialog占满屏幕
        setCancelable(true);// 返回键可取消
        setCanceledOnTouchOutside(false); //点击外部不可取消

    }

    @Override
    protected void initView() {
        cl_dialog_bg = findViewById(R.id.cl_dialog_bg);
        tv_content_guide1 = findViewById(R.id.tv_content_guide1);
        img_bg_guide1 = findViewById(R.id.img_bg_guide1);
        img_guide_down1 = findViewById(R.id.img_guide_down1);
        img_roleHome_Modelling = findViewById(R.id.img_roleHome_Modelling);
        animat_layout_Modelling = findViewById(R.id.animat_layout_Modelling);

        tv_content_guide2 = findViewById(R.id.tv_content_guide2);
        img_bg_guide2 = findViewById(R.id.img_bg_guide2);
        img_guide_down2 = findViewById(R.id.img_guide_down2);
        img_roleHome_Wardrobe = findViewById(R.id.img_roleHome_Wardrobe);
        animat_layout_Wardrobe = findViewById(R.id.animat_layout_Wardrobe);

        tv_content_guide3 = findViewById(R.id.tv_content_guide3);
        img_bg_guide3 = findViewById(R.id.img_bg_guide3);
        img_guide_down3 = findViewById(R.id.img_guide_down3);
        img_roleHome_Adjust = findViewById(R.id.img_roleHome_Adjust);
        animat_layout_Adjust = findViewById(R.id.animat_layout_Adjust);

        tv_content_guide4 = findViewById(R.id.tv_content_guide4);
        img_bg_guide4 = findViewById(R.id.img_bg_guide4);
        img_guide_down4 = findViewById(R.id.img_guide_down4);
        img_roleHome_userDetails = findViewById(R.id.img_roleHome_userDetails);
        animat_layout_userDetails = findViewById(R.id.animat_layout_userDetails);

        tv_content_guide5 = findViewById(R.id.tv_content_guide5);
        img_bg_guide5 = findViewById(R.id.img_bg_guide5);
        img_guide_down5 = findViewById(R.id.img_guide_down5);
        img_roleHome_Word = findViewById(R.id.img_roleHome_Word);
        animat_layout = findViewById(R.id.animat_layout);

        tv_content_guide6 = findViewById(R.id.tv_content_guide6);
        img_bg_guide6 = findViewById(R.id.img_bg_guide6);
        img_guide_down6 = findViewById(R.id.img_guide_down6);
        rl_modelling_home_uploaded = findViewById(R.id.rl_modelling_home_uploaded);
        animat_layout_uploaded = findViewById(R.id.animat_layout_uploaded);

        tv_content_guide7 = findViewById(R.id.tv_content_guide7);
        img_bg_guide7 = findViewById(R.id.img_bg_guide7);
        img_guide_down7 = findViewById(R.id.img_guide_down7);
        img_roleHome_new_party = findViewById(R.id.img_roleHome_new_party);

        tv_content_guide9 = findViewById(R.id.tv_content_guide9);
        img_bg_guide9 = findViewById(R.id.img_bg_guide9);
        img_guide_down9 = findViewById(R.id.img_guide_down9);
        img_roleHome_friends = findViewById(R.id.img_roleHome_friends);
        animat_layout_friends = findViewById(R.id.animat_layout_friends);

        // A disabled view does not run its click listener, so background taps do nothing by
        // default; only scene 6 enables it below, letting a background tap end that step.
        cl_dialog_bg.setEnabled(false);
        // Scenes map to groups by number, except that scene 3 shows the guide-4 (userDetails)
        // views and scene 4 the guide-3 (Adjust) views; for example GUIDE_SCENE 3 shows
        // tv_content_guide4 and img_bg_guide4 and animates animat_layout_userDetails.
        if (GUIDE_SCENE==1){
            tv_content_guide1.setVisibility(View.VISIBLE);
            img_bg_guide1.setVisibility(View.VISIBLE);
            animat_layout_Modelling.startAnimal(RevealAnimationLayout.AnimaType.Circle);
        }else if (GUIDE_SCENE==2){
            tv_content_guide2.setVisibility(View.VISIBLE);
            img_bg_guide2.setVisibility(View.VISIBLE);
            animat_layout_Wardrobe.startAnimal(RevealAnimationLayout.AnimaType.Circle);
        }else if (GUIDE_SCENE==3){
            tv_content_guide4.setVisibility(View.VISIBLE);
            img_bg_guide4.setVisibility(View.VISIBLE);
            animat_layout_userDetails.startAnimal(RevealAnimationLayout.AnimaType.Circle);
        }else if (GUIDE_SCENE==4){
            tv_content_guide3.setVisibility(View.VISIBLE);
            img_bg_guide3.setVisibility(View.VISIBLE);
            // INVISIBLE hides the plain Adjust icon but keeps its space, so nearby views do not
            // shift while the reveal layout animates.
            img_roleHome_Adjust.setVisibility(View.INVISIBLE);
            animat_layout_Adjust.startAnimal(RevealAnimationLayout.AnimaType.Circle);

        }else if (GUIDE_SCENE==5){
            tv_content_guide5.setVisibility(View.VISIBLE);
            img_bg_guide5.setVisibility(View.VISIBLE);
            img_guide_down5.setVisibility(View.VISIBLE);
            img_roleHome_Word.setVisibility(View.VISIBLE);
            animat_layout.startAnimal(RevealAnimationLayout.AnimaType.Circle);
        }else if (GUIDE_SCENE==6){
            tv_content_guide6.setVisibility(View.VISIBLE);
            img_guide_down6.setVisibility(View.VISIBLE);
            img_bg_guide6.setVisibility(View.VISIBLE);
            rl_modelling_home_uploaded.setVisibility(View.VISIBLE);
            animat_layout_uploaded.startAnimal(RevealAnimationLayout.AnimaType.Circle);
            cl_dialog_bg.setEnabled(true);
        }else if (GUIDE_SCENE==7){
            // Scene 7 only changes visibility and starts no reveal animation; its tap target is
            // img_roleHome_new_party.
            tv_content_guide7.setVisibility(View.VISIBLE);
            img_guide_down7.setVisibility(View.VISIBLE);
            img_bg_guide7.setVisibility(View.VISIBLE);
            img_roleHome_new_party.setVisibility(View.VISIBLE);
        }else if (GUIDE_SCENE==8){
            tv_content_guide9.setVisibility(View.VISIBLE);
            img_guide_down9.setVisibility(View.VISIBLE);
            img_bg_guide9.setVisibility(View.VISIBLE);
            img_roleHome_friends.setVisibility(View.VISIBLE);
            animat_layout_friends.startAnimal(RevealAnimationLayout.AnimaType.Circle);
        }
    }

    @Override
    protected void initData() {
        tipsSteps = 0;

    }

    @Override
    protected void initListener() {
        // Must run after initView, since each call uses a field that initView assigns. Targets of
        // every scene get this listener whichever scene is showing; onClick tells them apart by
        // view id.
        img_roleHome_Modelling.setOnClickListener(this);
        animat_layout_Modelling.setOnClickListener(this);
        img_roleHome_Wardrobe.setOnClickListener(this);
        animat_layout_Wardrobe.setOnClickListener(this);
        img_roleHome_Adjust.setOnClickListener(this);
        animat_layout_Adjust.setOnClickListener(this);
        img_roleHome_userDetails.setOnClickListener(this);
        animat_layout_userDetails.setOnClickListener(this);
        img_roleHome_Word.setOnClickListener(this);
        img_roleHome_new_party.setOnClickListener(this);
        img_roleHome_friends.setOnClickListener(this);

        rl_modelling_home_uploaded.setOnClickListener(this);
        img_guide_down5.setOnClickListener(this);
        animat_layout.setOnClickListener(this);
        cl_dialog_bg.setOnClickListener(this);
    }


    /**
     * Runs for any key, not only back. Scenes 2 and 3 do not dismiss here but hand the key to the
     * callback if one is set; other scenes dismiss without calling onCompleted. In both cases the
     * event still goes on to the base Dialog handling, whose result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (GUIDE_SCENE!=3&&GUIDE_SCENE!=2) {
            dismiss();
        }else {
            if (callback!=null){
                callback.onKeyDown(keyCode,event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Each target case keeps the same order: tell onCompleted the current scene, store that
        // target's flag as true, then dismiss; for example a tap on animat_layout_Adjust writes
        // adjust_Home_Guidance.
        switch (v.getId()) {
            case R.id.animat_layout_Modelling:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("wardrobe_Home_Modelling", true);
                this.dismiss();
                break;
            case R.id.animat_layout_Wardrobe:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("wardrobe_Home_Guidance", true);
                this.dismiss();
                break;
            case R.id.animat_layout_Adjust:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("adjust_Home_Guidance", true);
                this.dismiss();
                break;
            case R.id.animat_layout_userDetails:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("userDetails_Home_Guidance", true);
                this.dismiss();
                break;
            case R.id.img_roleHome_Word:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("word_Home_Guidance", true);
                dismiss();
                break;
            case R.id.rl_modelling_home_uploaded:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("uploaded_Home_Guidance", true);
                dismiss();
                break;
            case R.id.img_roleHome_new_party:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("party_Home_Guidance", true);
                dismiss();
                break;
            case R.id.img_roleHome_friends:
                if (callback!=null){
                    callback.onCompleted(GUIDE_SCENE);
                }
                SharedPreferenceUtil.putBoolean("friends_Home_Guidance", true);
                dismiss();
                break;
            // Reached only when the background is enabled, which initView does just for scene 6;
            // it closes without calling onCompleted.
            case R.id.cl_dialog_bg:
                dismiss();
                break;
            // Registered views with no case here, such as img_roleHome_Modelling or
            // img_guide_down5, are ignored.
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Dialog.cancel also ends in dismiss, so every close path in scene 6, including back key
        // and background tap, records uploaded_Home_Guidance even when the target was never
        // tapped.
        super.dismiss();
        if (GUIDE_SCENE==6){
            SharedPreferenceUtil.putBoolean("uploaded_Home_Guidance", true);
        }
    }

    /**
     * Returns this so the call can be chained onto construction; null is accepted because each use
     * of the callback checks for it.
     */
    public Dialog_Modelling_Home_Guidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onCompleted receives the scene number of the tapped target; onKeyDown is called only while
     * scene 2 or 3 is showing.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int GUIDE_SCENE);

        void onKeyDown(int keyCode, KeyEvent event);

    }

    //本地图片动画的出现
    private void startAnimation(View view) {
        // Plays R.anim.anim_scale on the given view; all listener callbacks are empty, so nothing
        // follows when the animation ends.
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.anim_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    //本地图片动画的关闭
    private void startAnimationOut(View view) {
        // Loads the same anim_scale resource as startAnimation and likewise runs nothing in its
        // callbacks.
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.anim_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

}
