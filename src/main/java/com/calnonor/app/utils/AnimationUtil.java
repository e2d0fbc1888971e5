/*
 * Plays a one-off exit animation on a visible view and then sets the view to GONE, using one
 * shared instance. It also offers two static helpers that start endless pulsing scale-and-fade
 * animations. moveToViewBottom records each view whose exit animation has started in a weakly
 * keyed set, so repeated calls during that animation are ignored. The entry is dropped when the
 * animation ends. The two pulse helpers use adjoining ranges: setAnim1 scales 1 to 1.3 and fades 1
 * to 0.5, and setAnim2 continues from 1.3 to 1.6 and from 0.5 to 0.1.
 */
package com.calnonor.app.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AnimationUtil {

    /**
     * Holds views whose exit animation has started and not yet ended; weak keys let a discarded
     * view be garbage-collected without being removed here.
     */
    private final Set<View> mHidingViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private static AnimationUtil mInstance;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static AnimationUtil with() {
        if (mInstance == null) {
            synchronized (AnimationUtil.class) {
                if (mInstance == null) {
                    mInstance = new AnimationUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * 动画后隐藏
     *
     * @param ivRemind
     */
    public void moveToViewBottom(final View ivRemind, long millisecond, int animationType) {
        // Only a visible view is animated, so a view that is already GONE or INVISIBLE stays
        // untouched.
        if (ivRemind.getVisibility() != View.VISIBLE) {
            return;
        }

        // Skips a view that is already mid-exit, so a second call does not restart its animation.
        if (mHidingViews.contains(ivRemind)) {
            return;
        }

        Animation ScaleAnim = null;
        // Type 1 slides the view down by its own height, type 2 rotates it from 0 to 90 degrees
        // about its bottom-left corner, and type 3 fades alpha from 0.1 to 0.
        switch (animationType){
            case 1:
                ScaleAnim = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF, 1f);//上下移动
                break;
            case 2:
                ScaleAnim = new RotateAnimation(0, 90,Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,1f);               //旋转
                break;
            case 3:
                ScaleAnim = new AlphaAnimation(0.1f, 0.0f);
                ScaleAnim.setFillAfter(false);
                break;
        }


        ScaleAnim.setDuration(millisecond);
        ScaleAnim.setInterpolator(new AccelerateInterpolator());
        // Clears any running animation first so the new one replaces it instead of competing with
        // it.
        ivRemind.clearAnimation();
        ivRemind.setAnimation(ScaleAnim);
        ScaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The view is recorded only once the animation actually starts, so the guard above
                // takes effect from that moment.
                mHidingViews.add(ivRemind);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE here is what keeps the view hidden after the animation finishes;
                // removing it from the set lets a later call animate it again once it is visible.
                ivRemind.setVisibility(View.GONE);
                mHidingViews.remove(ivRemind);
            }
        });

    }



    /**
     * 缩放并渐隐
     * @param view
     */
    public static void setAnim1(View view) {
        AnimationSet animationSet =  new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1,1.3f,1,1.3f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        // The set is built with a shared interpolator, and its 700 ms duration is applied to both
        // child animations.
        animationSet.setDuration(700);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }


    /**
     * 缩放并渐隐
     * @param view
     */
    public static void  setAnim2(View view) {
        AnimationSet animationSet =  new AnimationSet(true);
        // These ranges begin where setAnim1's end, at scale 1.3 and alpha 0.5.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f,1.6f,1.3f,1.6f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f,0.1f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(700);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

}
