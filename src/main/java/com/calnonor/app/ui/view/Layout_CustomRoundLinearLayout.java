/*
 * Clips the drawing of this LinearLayout's children to a rectangle with rounded corners. The
 * corner radii are read once from XML attributes in the constructors, and onLayout stores the
 * current size in viewWidth and viewHeight. dispatchDraw then builds a clip path from those five
 * values on every frame, before the children are drawn. Only child drawing is clipped, since the
 * framework draws the layout's own background before dispatchDraw runs.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calnonor.app.R;

public class Layout_CustomRoundLinearLayout extends LinearLayout {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRound = 0;
    private int leftTopRound = 0;
    private int rightTopRound = 0;
    private int leftBottomRound = 0;
    private int rightBottomRound = 0;
    private float viewWidth;
    private float viewHeight;

    public Layout_CustomRoundLinearLayout(Context context) {
        super(context);
        initCustomLayout(context, null);
    }

    public Layout_CustomRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomLayout(context, attrs);
    }

    public Layout_CustomRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomLayout(context, attrs);
    }

    /**
     * Every constructor calls this, and the 1-argument one passes null attrs, so every radius
     * falls back to its field default of 0. Each getDimension result is in pixels and the int cast
     * truncates it, so 12.7px becomes 12.
     */
    private void initCustomLayout(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RoundRelativeLayout);
        // Attribute indices within R.styleable.RoundRelativeLayout
        mRound = (int) a.getDimension(2, mRound);
        leftTopRound = (int) a.getDimension(1, leftTopRound);
        rightTopRound = (int) a.getDimension(4, rightTopRound);
        rightBottomRound = (int) a.getDimension(3, rightBottomRound);
        leftBottomRound = (int) a.getDimension(0, leftBottomRound);

        // A value of 0 counts as unset here, so per-corner radii are kept unless a positive
        // uniform radius is given. For example, mRound 16 with leftTopRound 4 gives 16 on all four
        // corners.
        if (mRound > 0) {
            leftTopRound = mRound;
            rightTopRound = mRound;
            rightBottomRound = mRound;
            leftBottomRound = mRound;
        }
        // The TypedArray must be recycled once the values are copied into fields.
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The clip path uses these cached sizes. Until the first layout pass both are 0, so the
        // path collapses to the radius points.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 圆角裁剪
        Path path = new Path();
        path.moveTo(leftTopRound, 0);

        path.lineTo(viewWidth - rightTopRound, 0); // 上边线
        // The quadratic curve uses the corner itself as its control point. With width 200 and a
        // radius of 20, the top edge ends at (180,0) and bends to (200,20).
        path.quadTo(viewWidth, 0, viewWidth, rightTopRound);

        path.lineTo(viewWidth, viewHeight - rightBottomRound); // 右边线
        path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRound, viewHeight);

        path.lineTo(leftBottomRound, viewHeight); // 下边线
        path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRound);

        path.lineTo(0, leftTopRound); // 左边线
        path.quadTo(0, 0, leftTopRound, 0);
        // Clipping must come before super.dispatchDraw, or the children would paint past the
        // rounded corners.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false makes children show their pressed state at once instead of after a short
        // delay.
        return false;
    }
}
