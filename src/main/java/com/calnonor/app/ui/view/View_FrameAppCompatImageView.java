/*
 * Draws the image normally, then strokes a rectangle over it inside the view's bounds. Both
 * setters change the paint or width and request a redraw.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带边框的图片
 * <p>
 * Draws a rectangular frame of setBorderWidth px in setBorderColor inside its bounds, over the
 * image (width 0, the default, draws none).
 */
public class View_FrameAppCompatImageView extends AppCompatImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth = 0;

    public View_FrameAppCompatImageView(Context context) {
        super(context);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public View_FrameAppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public View_FrameAppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        // The colour is stored straight in the paint; until this is called, the paint keeps its
        // default colour.
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // Negative widths are clamped to 0, which turns the frame off.
        mBorderWidth = Math.max(0, borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so the rectangle is inset by half the width to keep
            // the whole stroke inside. A width of 4 draws the path from 2 to w-2 and covers 0 to
            // w.
            float half = mBorderWidth / 2f;
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
