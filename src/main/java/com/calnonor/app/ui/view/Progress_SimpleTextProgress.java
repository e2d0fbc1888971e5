/*
 * Draws a grey rounded track across the whole view, then a filled part whose width is the progress
 * share of the view width, then a centred text. setProgressContent clamps and stores both values
 * and requests a redraw. onMeasure sets the height to one text line plus padding and leaves the
 * width to the parent.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带文字的横向进度条
 * <p>
 * A rounded bar filled from the left for progress out of 100, with a text drawn in its middle.
 */
public class Progress_SimpleTextProgress extends View {

    private static final int MAX = 100;
    private static final int TRACK_COLOR = 0xFFE6E6E6;
    private static final int PROGRESS_COLOR = 0xFF8A5CF5;
    private static final int TEXT_COLOR = 0xFF333333;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress = 0;
    private String content = "";

    public Progress_SimpleTextProgress(Context context) {
        this(context, null);
    }

    public Progress_SimpleTextProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Progress_SimpleTextProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 units times scaledDensity, so the text follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 进度 0..100
     * @param content  进度条中间的文字
     */
    public void setProgressContent(int progress, String content) {
        // Values outside the range are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        this.content = content == null ? "" : content;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One line of font spacing plus 8dp; for example 16 px spacing at density 2 gives 32 px.
        // resolveSize keeps the result within an AT_MOST limit, and an EXACTLY height overrides
        // it.
        int minHeight = (int) (textPaint.getFontSpacing() + 8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends full semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // The filled width never drops below the height, so its rounded end stays whole. With
            // width 300, height 20 and progress 3, 9 px is raised to 20.
            rect.set(0, 0, Math.max(getHeight(), getWidth() * progress / (float) MAX), getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centred on the middle line.
        float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(content, getWidth() / 2f, textY, textPaint);
    }
}
