/*
 * Full-screen, bottom-anchored dialog that announces a new role-play level or voice (cv) level
 * with a badge, a level label, the role name, an avatar and a pulsing star. The Base_Dialog hooks
 * inflate the layout, bind the views and attach the click handler. setLevel or setCvLevel then
 * fills those bound views, so they need initView to have run first. Every path through dismiss,
 * including the share button, ends by calling the OnFunctionListener, which RoleLevelMonitor uses
 * to chain a second dialog or to clear its saved role.
 */
package com.calnonor.app.ui.levelmonitor.tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;
import com.calnonor.app.utils.StringUtil;

/**
 * 1.配音熟练度提升
 * 2.角色扮演熟练度提升
 * */
public class Dialog_LevelChanged extends Base_Dialog implements View.OnClickListener {

    /**
     * Used for inflating the layout, reading the screen size, loading images with Glide and
     * loading the enlarge animation.
     */
    private final Context mCtx;
    private CustomFont_AppTextView_Level dialog_levelChanged_title;
    private RelativeLayout dialog_levelChanged_drawing;
    private AppCompatImageView dialog_levelChanged_star;
    private AppCompatImageView dialog_levelChanged_badge;
    private View_SimpleRoundImageView dialog_levelChanged_roleImg;
    private CustomFont_AppTextView_Level dialog_levelChanged_levelNum;
    private CustomFont_AppTextView_Level dialog_levelChanged_tips1;
    private AppCompatTextView dialog_levelChanged_tips2;
    private AppCompatButton dialog_levelChanged_share;



    /**
     * Called with onTrigger(0, null) after each dismiss; while it is null, nobody is told.
     */
    private OnFunctionListener listener;

    public Dialog_LevelChanged(Context context) {
        super(context);
        mCtx = context;
    }

    public Dialog_LevelChanged(Context context, int themeResId) {
        super(context, themeResId);
        mCtx = context;
    }

    public void setListener(OnFunctionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_level_changed,null));//加载弹窗布局
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置显示区域
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除阴影
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();//获取屏幕宽高
        // The window takes the display's full pixel width and height, so the layout, over a
        // transparent background, covers the whole screen.
        wl.width = dm.widthPixels;
        wl.height = dm.heightPixels;
        window.setAttributes(wl);
        setCancelable(true);//按返回键可取消
    }

    @Override
    protected void initView() {
        dialog_levelChanged_title = findViewById(R.id.dialog_levelChanged_title);
        dialog_levelChanged_drawing = findViewById(R.id.dialog_levelChanged_drawing);
        dialog_levelChanged_star = findViewById(R.id.dialog_levelChanged_star);
        dialog_levelChanged_badge = findViewById(R.id.dialog_levelChanged_badge);
        dialog_levelChanged_roleImg = findViewById(R.id.dialog_levelChanged_roleImg);
        dialog_levelChanged_levelNum = findViewById(R.id.dialog_levelChanged_levelNum);
        dialog_levelChanged_tips1 = findViewById(R.id.dialog_levelChanged_tips1);
        dialog_levelChanged_tips2 = findViewById(R.id.dialog_levelChanged_tips2);
        dialog_levelChanged_share = findViewById(R.id.dialog_levelChanged_share);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Only the share button gets a handler, and its click just dismisses, so it works as the
        // close button.
        dialog_levelChanged_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == dialog_levelChanged_share){
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs before the listener, so a follow-up dialog opened from the callback
        // appears after this one has closed.
        super.dismiss();
        if(listener != null){
            listener.onTrigger(0,null);
        }
    }

    //设置升级
    public void setLevel(String img, String roleName,int levelNum){
        dialog_levelChanged_title.setText("角色扮演熟练度up");
        // Badge tiers by level are 1–4 level1, 5–9 level2, 10–19 level3, 20–49 level4, 50–99
        // level5, and 100 and up level6; 0 or below keeps the level1 default. Example: 25 falls in
        // 20–49, so level4 is used and the label reads lv.25.
        int resId = R.drawable.img_dialog_bg_level1;
        if(levelNum > 0 && levelNum <=4){
            resId = R.drawable.img_dialog_bg_level1;
        }else if(levelNum > 4 && levelNum <=9){
            resId = R.drawable.img_dialog_bg_level2;
        }else if(levelNum > 9 && levelNum <=19){
            resId = R.drawable.img_dialog_bg_level3;
        }else if(levelNum > 19 && levelNum <=49){
            resId = R.drawable.img_dialog_bg_level4;
        }else if(levelNum > 49 && levelNum <=99){
            resId = R.drawable.img_dialog_bg_level5;
        }else if(levelNum > 99){
            resId = R.drawable.img_dialog_bg_level6;
        }
        dialog_levelChanged_badge.setImageResource(resId);
        dialog_levelChanged_levelNum.setText("lv."+levelNum);
        dialog_levelChanged_tips1.setText(roleName);
        dialog_levelChanged_tips2.setText(levelNum + "级表演大师认证");

        // The star animation is started again on each call.
        startAnimationSet(dialog_levelChanged_star);
        //加载头像
        if(StringUtil.isLegalLink(img)){
            Glide.with(mCtx).load(img)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into( dialog_levelChanged_roleImg);
        }
    }

    //设置配音升级
    public void setCvLevel(String img, String roleName,int levelNum){
        dialog_levelChanged_title.setText("配音熟练度up");
        // Unlike setLevel, every cv level uses the same single badge.
        int resId = R.drawable.img_dialog_bg_level_cv;
        dialog_levelChanged_badge.setImageResource(resId);
        dialog_levelChanged_levelNum.setText("lv."+levelNum);
        dialog_levelChanged_tips1.setText(roleName);
        dialog_levelChanged_tips2.setText(levelNum + "级表演大师认证");

        startAnimationSet(dialog_levelChanged_star);
        //加载头像
        if(StringUtil.isLegalLink(img)){
            Glide.with(mCtx).load(img)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into( dialog_levelChanged_roleImg);
        }
    }

    /**
     * Combines a fade with the enlarge animation from resources into one set that shares a linear
     * interpolator, and starts it on the given view. Because fillAfter is false, the star returns
     * to its laid-out state when the animation ends. Any exception, such as a failed resource
     * load, is only printed, so the dialog stays up without the star animation.
     */
    private void startAnimationSet(View v){
        try {
            AnimationSet animationSet = new AnimationSet(true);
            //透明度
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.5f);
            animationSet.addAnimation(alphaAnimation);
            //放大动画
            Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.anim_enlarge);
            animationSet.addAnimation(animation);

            //二者共同效果
            animationSet.setInterpolator(new LinearInterpolator());
            animationSet.setDuration(500);
            animationSet.setFillAfter(false);
            animationSet.setFillBefore(true);
            animationSet.setRepeatMode(Animation.REVERSE);
            animationSet.setRepeatCount(4);
            animationSet.setStartOffset(0);
            v.startAnimation(animationSet);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
