/*
 * Lets a RelativeLayout take its height from its measured width times a ratio, or measure normally
 * when the ratio is 0.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calnonor.app.R;

public class View_RatioRelativeLayout extends RelativeLayout {
    private float ratio;

    public View_RatioRelativeLayout(Context context) {
        super(context);
    }

    public View_RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);
        // Only this constructor reads the ratio attribute; the others keep 0 until setRatio is
        // called.
        ratio = typedArray.getFloat(0,0);
        typedArray.recycle();
    }

    public View_RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);//获取宽度尺寸大小
        // For example, a width of 1080 and a ratio of 0.5625 give an exact height of 607, since
        // the cast truncates 607.5.
        int measureSpec = ratio == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec((int) (widthSize * ratio), MeasureSpec.EXACTLY);//按宽高比计算高度规格

        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    /**
     * The new value applies from the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
