/*
 * Clips an image view to a rounded rectangle whose corner size comes from the SimpleRoundImageView
 * radius attribute. The radius is read at construction and the size is stored in onLayout; onDraw
 * uses both to build a clip path and then lets the image draw inside it.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;

public class View_SimpleRoundImageView extends AppCompatImageView {

    /**
     * Radius in pixels, taken from getDimension and truncated to an int; it is 0 when the
     * attribute is absent, which gives square corners.
     */
    private int mRadius = 0;// 圆角的大小
    private float viewWidth;
    private float viewHeight;

    public View_SimpleRoundImageView(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_SimpleRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_SimpleRoundImageView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initCustomView(context, attrs);
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        // 关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { // 获取版本号
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundImageView);
        // Index 0 is the first attribute declared in the SimpleRoundImageView styleable; the
        // TypedArray is recycled right after the read.
        mRadius = (int) a.getDimension(0, 0);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each corner is a quadratic curve that uses the corner point as its control. For example,
        // with width 100 and radius 8 the top edge runs from (8,0) to (92,0), then bends through
        // control point (100,0) down to (100,8).
        int radius = mRadius;
        Path path = new Path();
        path.moveTo(radius, 0);
        path.lineTo(viewWidth - radius, 0);
        path.quadTo(viewWidth, 0, viewWidth, radius);
        path.lineTo(viewWidth, viewHeight - radius);
        path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
        path.lineTo(radius, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - radius);
        path.lineTo(0, radius);
        path.quadTo(0, 0, radius, 0);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
