/*
 * Gives a RelativeLayout rounded corners by clipping its children to a curved outline. The four
 * corner radii are taken from XML when the view is constructed, and the sizes are refreshed after
 * each layout pass. On every dispatchDraw, a closed path is traced clockwise from the top-left
 * corner and applied as a clip before the children paint. The layout's own background is not
 * clipped by this path.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calnonor.app.R;

/**
 * 圆角 CustomRoundRelativeLayout
 * <p>
 * 按四个角的圆角裁剪子视图，统一圆角 mRound 覆盖四角的值
 */
public class Layout_CustomRoundRelativeLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRound = 0;
    private int leftTopRound = 0;
    private int rightTopRound = 0;
    private int leftBottomRound = 0;
    private int rightBottomRound = 0;
    private float viewWidth;
    private float viewHeight;

    public Layout_CustomRoundRelativeLayout(Context context) {
        super(context);
        initCustomLayout(context, null);
    }

    public Layout_CustomRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomLayout(context, attrs);
    }

    public Layout_CustomRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomLayout(context, attrs);
    }

    /**
     * The attributes come from the same styleable used by the linear variant, and a null attrs
     * leaves all radii at 0. getDimension converts dp or sp to pixels, and the cast drops the
     * fraction.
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

        // A uniform radius of 0 or an absent attribute leaves the per-corner values as read. Only
        // a positive mRound replaces them.
        if (mRound > 0) {
            leftTopRound = mRound;
            rightTopRound = mRound;
            rightBottomRound = mRound;
            leftBottomRound = mRound;
        }
        // Recycling returns the TypedArray to the framework once all five values are read.
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // dispatchDraw reads these cached values, so the clip tracks each new size after layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 圆角裁剪
        Path path = new Path();
        // The outline starts where the top-left curve ends and closes back onto this point.
        path.moveTo(leftTopRound, 0);

        path.lineTo(viewWidth - rightTopRound, 0); // 上边线
        // The control point sits on the corner, so each rounding is a quadratic bend rather than a
        // circular arc. For example, a height of 100 with a radius of 10 runs the right edge from
        // y=10 down to y=90.
        path.quadTo(viewWidth, 0, viewWidth, rightTopRound);

        path.lineTo(viewWidth, viewHeight - rightBottomRound); // 右边线
        path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRound, viewHeight);

        path.lineTo(leftBottomRound, viewHeight); // 下边线
        path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRound);

        path.lineTo(0, leftTopRound); // 左边线
        path.quadTo(0, 0, leftTopRound, 0);
        // The clip applies only to this canvas save state for child drawing.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Pressed feedback for children is not postponed, because the layout does not scroll.
        return false;
    }
}
