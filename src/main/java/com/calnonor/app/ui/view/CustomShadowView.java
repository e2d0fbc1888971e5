/*
 * Draws a fixed white rounded square with a colored drop shadow, using a software layer so the
 * shadow layer is rendered.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomShadowView extends View {
    private final Paint mPaint = new Paint();

    public CustomShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setColor(Color.WHITE);

        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置投影
        mPaint.setShadowLayer(10, 15, 15, Color.parseColor("#FFE81A"));

        // 绘制图形
        canvas.drawRoundRect(new RectF(0f, 0f, 200, 200), 75, 75, mPaint);
    }
}
