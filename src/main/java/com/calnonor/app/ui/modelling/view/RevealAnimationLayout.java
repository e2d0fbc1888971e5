/*
 * Frame layout that makes itself visible and then expands into view with a 500 ms circular reveal
 * centered on itself.
 */
package com.calnonor.app.ui.modelling.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

/**
 * 引导高亮区域：startAnimal 以揭示动画显示自身（Circle 从中心圆形展开）
 */
public class RevealAnimationLayout extends FrameLayout {

    public enum AnimaType {
        Circle
    }

    public RevealAnimationLayout(Context context) {
        super(context);
    }

    public RevealAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimal(AnimaType type) {
        setVisibility(VISIBLE);
        // Posting waits until the view has been laid out; if it is detached or still has no size,
        // it stays visible without animating.
        post(() -> {
            if (!isAttachedToWindow() || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            int cx = getWidth() / 2;
            int cy = getHeight() / 2;
            // Half the diagonal reaches the corners: a 600 by 800 view gives a center of 300, 400
            // and a radius of 500.
            float radius = (float) Math.hypot(cx, cy);
            Animator animator = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0, radius);
            animator.setDuration(500);
            animator.start();
        });
    }
}
