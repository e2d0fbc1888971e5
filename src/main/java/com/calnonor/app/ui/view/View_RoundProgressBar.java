/*
 * Draws a full grey ring, then a coloured arc over it for the progress, then the percentage text
 * in the middle. setProgress clamps and stores the value and requests a redraw. There is no
 * onMeasure override, so the size comes from the layout.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条
 * <p>
 * A grey ring with an arc from the top, clockwise, for progress out of 100, and the percentage
 * in its middle.
 */
public class View_RoundProgressBar extends View {

    private static final int MAX = 100;
    private static final int RING_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF8A5CF5;
    private static final int TEXT_COLOR = 0xFF333333;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;

    public View_RoundProgressBar(Context context) {
        this(context, null);
    }

    public View_RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public View_RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 4dp wide, so the arc lies exactly over the ring.
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(RING_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 0..100
     */
    public void setProgress(int progress) {
        // Clamped to the 0..100 range before storing.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The radius is reduced by half the stroke so the stroke stays inside the view. A 100 px
        // view with an 8 px stroke gives radius 46, so the outer edge is at 50.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2f;
        // A view too small for the stroke draws nothing, not even the text.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is the top. The sweep is 360 times progress over 100, so 25 sweeps 90
        // degrees and ends at the right.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        // The same baseline centring as in the bar: ascent is negative, so this puts the glyphs'
        // middle at cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The integer progress is shown with a percent sign, e.g. "25%".
        canvas.drawText(progress + "%", cx, textY, textPaint);
    }
}
