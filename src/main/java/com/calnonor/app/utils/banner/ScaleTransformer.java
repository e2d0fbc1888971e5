/*
 * A ViewPager page transformer that shrinks and fades pages in proportion to how far they are from
 * the centre position, capped at one page away.
 */
package com.calnonor.app.utils.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧页面缩小、半透明，当前页正常大小
 */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is the centred page and ±1 a full page to either side; beyond that the effect
        // stops growing.
        float offset = Math.min(Math.abs(position), 1f);
        // The scale moves linearly from 1 down to MIN_SCALE. For example, position 0.5 gives 1 -
        // 0.15 * 0.5 = 0.925, and the alpha line gives 1 - 0.4 * 0.5 = 0.8.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
