/*
 * Draws a pill-shaped bar: the whole view in the background colour, then a left-aligned stretch in
 * the bar colour. The stretch's width is the clamped progress over max. Each setter stores its
 * value and calls invalidate, so the change shows on the next draw; the colours start as fixed
 * defaults.
 */
package com.calnonor.app.ui.gameplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条：背景色上按 progress/max 比例画出进度色
 */
public class EnhancedProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int barColor = Color.parseColor("#FF404D");
    private int bgColor = Color.parseColor("#190528");

    public EnhancedProgressBar(Context context) {
        super(context);
    }

    public EnhancedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * 超出 0..max 的值按边界显示
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * @param barColor 进度颜色
     * @param bgColor  底色
     */
    public void setBarColor(int barColor, int bgColor) {
        this.barColor = barColor;
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        paint.setColor(bgColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Clamping happens at draw time, so the stored progress keeps whatever the caller set.
        int shown = Math.max(0, Math.min(progress, max));
        // A max of 0 or less, or nothing to show, skips the second bar, which also avoids dividing
        // by zero.
        if (max > 0 && shown > 0) {
            paint.setColor(barColor);
            // Example: progress 30 of max 120 on a 400-pixel view draws 100 pixels.
            rect.set(0, 0, getWidth() * (float) shown / max, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
