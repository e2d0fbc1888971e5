/*
 * Text view that paints its text twice, first an outline pass and then the normal fill, by briefly
 * switching the shared text paint and text color inside onDraw. The initial outline color and
 * width come from two overridable defaults read in the constructor. The setters change them later
 * and request a redraw.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * 描边文字：先用描边色描一圈，再用文字本色填充
 */
public class StrokeTextView extends AppCompatTextView {

    private int strokeColor;
    private float strokeWidth;
    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeColor = defaultStrokeColor();
        // The width is stored in pixels, so the default 2 dp becomes 6 px at a density of 3.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultStrokeWidthDp(), getResources().getDisplayMetrics());
    }

    protected int defaultStrokeColor() {
        return Color.parseColor("#4C4672");
    }

    protected float defaultStrokeWidthDp() {
        return 2f;
    }

    /** 描边颜色（颜色资源 id） */
    public void setBackGroundColor(int colorRes) {
        // The argument is a color resource id that gets resolved to a color, unlike
        // setStrokeColor, which takes the color value itself.
        setStrokeColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /** 描边宽度（px） */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    /**
     * Calling setTextColor inside onDraw would request another redraw. While the flag is set, this
     * call is dropped, so drawing does not keep scheduling itself.
     */
    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of zero or less skips the outline and draws only the fill.
        if (strokeWidth > 0) {
            drawingStroke = true;
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
