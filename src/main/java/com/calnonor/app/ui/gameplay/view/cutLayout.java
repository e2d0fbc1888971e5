/*
 * Draws the child views into an offscreen layer, then erases a thin wedge along the bottom edge
 * with a CLEAR transfer mode, so the children appear with a slanted cut. The wedge is a triangle
 * from 25dp above the bottom-left corner to the bottom-right corner and on to 50dp below it. Only
 * its part above the bottom edge falls inside the view.
 */
package com.calnonor.app.ui.gameplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class cutLayout extends RelativeLayout {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Xfermode pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Path path = new Path();

    public cutLayout(Context context) {
        super(context);
    }

    public cutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public cutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public cutLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The separate layer makes CLEAR erase only the children's pixels; drawn straight onto the
        // window canvas it would also wipe whatever lies beneath the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        paint.setXfermode(pdMode);
        path.reset();
        // getPx(-25) is negative, so the first point sits 25dp above the bottom edge. At density
        // 2.0 that is height - 50px.
        path.moveTo(0, getHeight() + getPx(-25));
        path.lineTo(getWidth(), getHeight());
        // The closing edge back to the start crosses the bottom edge at one third of the width,
        // since it drops 75dp across the full width and reaches the edge 25dp down.
        path.lineTo(getWidth(), getHeight() + getPx(50));
        path.close();
        canvas.drawPath(path, paint);

        // Restoring composites the layer, now holding the wedge as transparent pixels, back onto
        // the parent canvas.
        canvas.restoreToCount(layer);
        paint.setXfermode(null);
    }

    /**
     * Converts density-independent pixels to pixels for the current display, keeping the sign, so
     * negative inputs give negative offsets.
     */
    private float getPx(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
