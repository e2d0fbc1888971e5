package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像
 * <p>
 * Draws its image clipped to the largest circle that fits the view, with an optional ring of
 * setBorderWidth px in setBorderColor drawn on the circle's edge (width 0, the default, draws none).
 */
public class View_CustomRoundHeadView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth = 0;
    private int mBorderColor = 0x00000000;

    public View_CustomRoundHeadView(Context context) {
        super(context);
        initCustomView();
    }

    public View_CustomRoundHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView();
    }

    public View_CustomRoundHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView();
    }

    private void initCustomView() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        if (getScaleType() == ScaleType.FIT_CENTER) {
            // A head fills its circle unless the layout asks for another scale type.
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    /**
     * @param borderColor 边框颜色（颜色值，非资源id）
     */
    public void setBorderColor(int borderColor) {
        if (mBorderColor != borderColor) {
            mBorderColor = borderColor;
            invalidate();
        }
    }

    /**
     * @param borderWidth 边框宽度（px）
     */
    public void setBorderWidth(int borderWidth) {
        if (mBorderWidth != borderWidth) {
            mBorderWidth = Math.max(0, borderWidth);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
