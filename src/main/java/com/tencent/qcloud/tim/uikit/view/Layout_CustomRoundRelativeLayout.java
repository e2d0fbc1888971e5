/*
 * RelativeLayout that clips its children to a rounded rectangle with a separate radius per corner.
 * The constructors read the radii from RoundRelativeLayout attributes, and a positive mRound
 * replaces all four. onLayout records the view size, and dispatchDraw builds the outline from
 * straight edges and quadratic corner curves, then clips the canvas to it before the children are
 * drawn.
 */
package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.R;

public class Layout_CustomRoundRelativeLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached in onLayout and read in dispatchDraw; both are 0 until the first layout.
     */
    private float viewWidth;
    private float viewHeight;

    /**
     * Radii in pixels: getDimension converts the attribute to pixels and the int cast drops the
     * fraction.
     */
    private int mRound = 0;
    private int leftTopRound = 0;
    private int rightTopRound = 0;
    private int leftBottomRound = 0;
    private int rightBottomRound = 0;

    public Layout_CustomRoundRelativeLayout(Context context) {
        super(context);
        initCustomLayout(context, null);
    }

    public Layout_CustomRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomLayout(context, attrs);
    }

    public Layout_CustomRoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomLayout(context, attrs);
    }

    private void initCustomLayout(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        mRound = (int) a.getDimension(R.styleable.RoundRelativeLayout_mRound, mRound);
        leftTopRound = (int) a.getDimension(R.styleable.RoundRelativeLayout_leftTopRound, leftTopRound);
        rightTopRound = (int) a.getDimension(R.styleable.RoundRelativeLayout_rightTopRound, rightTopRound);
        rightBottomRound = (int) a.getDimension(R.styleable.RoundRelativeLayout_rightBottomRound, rightBottomRound);
        leftBottomRound = (int) a.getDimension(R.styleable.RoundRelativeLayout_leftBottomRound, leftBottomRound);

        // A positive mRound replaces every corner, so mRound=12 with leftTopRound=4 gives all four
        // corners a radius of 12.
        if(mRound>0){
            leftTopRound = mRound;
            rightTopRound = mRound;
            rightBottomRound = mRound;
            leftBottomRound = mRound;
        }

        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

    /**
     * Adds 0.5 so the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which becomes
     * 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Rebuilt on every draw so it follows the size cached by the latest layout.
        Path path = new Path();

        path.moveTo( leftTopRound, 0);
        path.lineTo(viewWidth - rightTopRound, 0);
        // With the control point on the corner itself, the curve bends from (width - r, 0) to
        // (width, r).
        path.quadTo(viewWidth, 0, viewWidth, rightTopRound);//---绘制圆角
        path.lineTo( viewWidth, viewHeight - rightBottomRound);
        path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRound, viewHeight);//---绘制圆角
        path.lineTo(leftBottomRound, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRound);//---绘制圆角
        path.lineTo(0, leftTopRound);
        path.quadTo(0, 0, leftTopRound, 0);//---绘制圆角

        // Clipping before super.dispatchDraw bounds only the children; the layout's own background
        // is drawn earlier in draw() and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
