/*
 * Image view that scales its drawable to cover the padded area and aligns it to the top,
 * recomputing the matrix each time the frame is set during layout.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 等比缩放铺满，保留图片顶部，裁掉底部
 */
public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        this(context, null);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float viewWidth = r - l - getPaddingLeft() - getPaddingRight();
            float viewHeight = b - t - getPaddingTop() - getPaddingBottom();
            // The larger ratio covers both axes. A 1000×500 view with a 500×500 image gives 2, so
            // the image becomes 1000×1000 and its lower 500 fall outside the view.
            float scale = Math.max(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Only x is centered. A result wider than the view, as with a 500×1000 view, shifts
            // left by 250 and crops both sides.
            matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f, 0);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
