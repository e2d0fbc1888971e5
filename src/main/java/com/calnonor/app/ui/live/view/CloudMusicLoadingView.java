/*
 * Animates four bars by redrawing from a self-posting Runnable: each tick bumps a step counter and
 * invalidates, and onDraw turns that counter into bar heights. The attach, detach and visibility
 * callbacks clear any pending tick before posting a new one, so only one loop runs at a time and
 * it stops once the view is hidden or detached.
 */
package com.calnonor.app.ui.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Equaliser-style loading indicator: four bars that rise and fall while the view is shown.
 */
public class CloudMusicLoadingView extends View {
    private static final int BARS = 4;
    /**
     * About 16 frames a second.
     */
    private static final long FRAME_MS = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            if (getVisibility() == VISIBLE && isAttachedToWindow()) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CloudMusicLoadingView(Context context) {
        this(context, null);
    }

    public CloudMusicLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudMusicLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The content width is cut into seven equal slots, with bars in the even ones; for w=140,
        // slot=20 and the bars start at 0, 40, 80 and 120.
        float slot = w / (float) (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            // Neighbouring bars are 1.4 radians apart and heights stay between 30% and 100% of h;
            // at step 0, bar 0 is 0.3h tall and bar 1 about 0.99h.
            double phase = (step + i * 4) * 0.35;
            float barH = (float) (h * (0.3 + 0.7 * Math.abs(Math.sin(phase))));
            float left = getPaddingLeft() + i * slot * 2;
            float bottom = getPaddingTop() + h;
            canvas.drawRect(left, bottom - barH, left + slot, bottom, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(ticker);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            post(ticker);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
