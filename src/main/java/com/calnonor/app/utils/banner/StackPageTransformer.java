/*
 * A ViewPager page transformer that stacks the following pages under the current one instead of
 * letting them slide in from the right. Pages to the left stay put and fade out as they leave, and
 * pages to the right are pulled back over the current page and shrink by SCALE_STEP for each
 * position.
 */
package com.calnonor.app.utils.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 层叠效果：后面的页面叠在当前页下方并逐级缩小
 */
public class StackPageTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_STEP = 0.1f;

    /**
     * The pager width is needed to cancel the pager's own horizontal offset for the pages on the
     * right.
     */
    private final ViewPager viewPager;

    public StackPageTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            // A page leaving to the left fades linearly: position -0.3 gives alpha 0.7, and
            // anything beyond -1 is fully transparent.
            page.setAlpha(position < -1f ? 0f : 1f + position);
        } else {
            // Each page further back is 10% smaller, for example 0.9 at position 1 and 0.8 at
            // position 2; the clamp keeps the scale from going negative from position 10 onward.
            float scale = Math.max(1f - SCALE_STEP * position, 0f);
            // The first term moves the page back to the current page's spot. The second shifts it
            // right by half the width it loses to scaling, so with the default centre pivot its
            // right edge lines up with the front page's edge.
            page.setTranslationX(-viewPager.getWidth() * position + page.getWidth() * (1f - scale) / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Pages more than three positions back are hidden, so at most three pages show behind
            // the current one.
            page.setAlpha(position > 3f ? 0f : 1f);
        }
    }
}
