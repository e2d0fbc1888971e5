/*
 * Draws a pulsing ripple: a centre image with two ring images behind it that keep growing and
 * fading in a loop. The centre image can come from the WaterSpread styleable attribute. Both
 * animations start as soon as the view is built.
 */
package com.calnonor.app.ui.view;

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

public class View_WaterSpread extends RelativeLayout {

    private int spreadCenterImg = 0;//圆心图片
    private AppCompatImageView view_waterSpread_img;
    private AppCompatImageView view_waterSpread_water1;
    private AppCompatImageView view_waterSpread_water2;


    /**
     * The one- and two-argument constructors delegate here with defaults, so setup runs exactly
     * once per instance.
     */
    public View_WaterSpread(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        initCustomView(context, attrs);
    }

    public View_WaterSpread(Context context) {
        this(context, null, 0);

    }

    public View_WaterSpread(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Length of one cycle in milliseconds, shared by both rings.
     */
    private static final int ANIMATION_DURATION = 1200;
    private void initCustomView(Context context, AttributeSet attrs) {

        // Any exception during setup is printed and swallowed, so a failure leaves the view in
        // place, possibly without images or animation.
        try {
            LayoutInflater.from(context).inflate(R.layout.view_water_spread, this, true);
            view_waterSpread_img = findViewById(R.id.view_waterSpread_img);
            view_waterSpread_water1 = findViewById(R.id.view_waterSpread_water1);
            view_waterSpread_water2 = findViewById(R.id.view_waterSpread_water2);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaterSpread);
            // Index 0 of the WaterSpread styleable, with -1 as the default. A missing attribute
            // fails the > 0 check and keeps the layout's own image.
            spreadCenterImg = a.getResourceId(0, -1);
            a.recycle();
            if (spreadCenterImg > 0) {
                view_waterSpread_img.setImageResource(spreadCenterImg);
            }
                setAnim1(view_waterSpread_water1);
                setAnim2(view_waterSpread_water2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ring one scales from 1.0 to 1.2 around its centre while its alpha falls from 0.8 to 0.3,
     * repeating forever.
     */
    protected void setAnim1(View view) {
        //两个效果放在一个集合里
        AnimationSet set = new AnimationSet(true);
        //扩大缩小
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.3f);
        scaleAnimation.setDuration(ANIMATION_DURATION);
        //重复
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        // The set's duration is pushed to its child animations, so the alpha animation also runs
        // for 1200 ms even though it is not given a duration itself.
        set.setDuration(ANIMATION_DURATION);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        view.startAnimation(set);
    }

    /**
     * Ring two starts at the scale and alpha where ring one ends (1.2 and 0.3) and goes on to 1.5
     * and fully transparent. Running together, the two rings look like one wave spreading outward.
     */
    protected void setAnim2(View view) {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.5f, 1.2f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 0);
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        set.setDuration(ANIMATION_DURATION);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        view.startAnimation(set);
    }

}
