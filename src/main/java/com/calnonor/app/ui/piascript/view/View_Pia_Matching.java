/*
 * Custom RelativeLayout that inflates a centre image and two ring images and starts an endless
 * ripple animation on the rings as soon as it is built. Each constructor funnels into the
 * three-argument one, which inflates the layout, reads the WaterSpread attribute and starts both
 * animations. Any exception there is caught and printed, so setup stops at the failing step
 * without crashing the caller.
 */
package com.calnonor.app.ui.piascript.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;

public class View_Pia_Matching extends RelativeLayout {

    private AppCompatImageView view_waterSpread_img, view_waterSpread_water1, view_waterSpread_water2;
    private static final int ANIMATION_DURATION = 1200;
    private int spreadCenterImg = 0;

    public View_Pia_Matching(Context context) {
        // 三参构造中已完成初始化
        this(context,null, 0);
    }

    public View_Pia_Matching(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public View_Pia_Matching(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        try {
            LayoutInflater.from(context).inflate(R.layout.view_pia_matching, this, true);
            view_waterSpread_img = findViewById(R.id.view_waterSpread_img);
            view_waterSpread_water1 = findViewById(R.id.view_waterSpread_water1);
            view_waterSpread_water2 = findViewById(R.id.view_waterSpread_water2);
            // Index 0 is the first attribute of the WaterSpread styleable, and -1 comes back when
            // the XML does not set it. The array is recycled right after, as TypedArray requires.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterSpread);
            //获取自定义属性值
            spreadCenterImg = typedArray.getResourceId(0, -1);
            typedArray.recycle();
            setAnim1(view_waterSpread_water1);
            setAnim2(view_waterSpread_water2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAnim1(View img) {

        // Passing true makes the scale and fade share the set's interpolator; the set's 1200 ms
        // duration is applied to both children.
        AnimationSet animationSet = new AnimationSet(true);
        // The first ring grows from 1x to 5x around its own centre (pivot 0.5, 0.5 relative to
        // itself) while fading from 0.8 to 0.3 alpha.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 5, 1, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.3f); //第一个参数表示动画开始的透明度，第二个参数表示动画结束时的透明度
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        img.startAnimation(animationSet);
    }

    private void setAnim2(View img) {

        AnimationSet animationSet = new AnimationSet(true);
        // The second ring runs the other way, shrinking from 5x to 1.5x while fading from 0.3 to
        // fully transparent, over the same 1200 ms cycle as the first.
        ScaleAnimation scaleAnimation = new ScaleAnimation(5, 1.5f, 5, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 0f); //第一个参数表示动画开始的透明度，第二个参数表示动画结束时的透明度
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        img.startAnimation(animationSet);
    }

}
