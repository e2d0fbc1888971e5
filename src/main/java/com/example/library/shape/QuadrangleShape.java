/*
 * Draws a four-sided figure inside its rect and tests whether a point lies within it. Scale
 * selects the form: 0 gives a rectangle, a value between 0 and 1 slants one way, and a value
 * between -1 and 0 slants the other way. draw rebuilds the shared path on every call and then
 * centres the text. setTriangleType does nothing.
 */
package com.example.library.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.example.library.proxy.IShape;

public class QuadrangleShape extends BaseShape implements IShape{


    public QuadrangleShape(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Nothing is drawn until rect exists with a positive width and height.
        if(rect != null && rect.width() > 0 && rect.height() > 0){
            if(scale > 0 && scale < 1){
                // For example, scale 0.25 on a width of 200 gives offset 50, so the outline's
                // first point sits at x 50 and its bottom edge ends at x 150.
                offset = (int) (scale * rect.width());
                path.reset();
                path.moveTo(offset, rect.left);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.right - offset, rect.bottom);
                path.lineTo(rect.right, 0);
            }else if(scale > -1 && scale < 0){
                // The scale is negated so offset stays positive: -0.25 on a width of 200 also
                // gives 50, mirrored, with the bottom edge starting at x 50 and the top edge
                // ending at x 150.
                offset = (int) (-scale * rect.width());
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(offset, rect.bottom);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.right - offset, 0);
            }else {
                // This branch draws the same outline as the positive case using the current offset
                // field, which it does not recompute.
                path.reset();
                path.moveTo(offset, rect.left);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.right - offset, rect.bottom);
                path.lineTo(rect.right, 0);
            }
            canvas.drawPath(path, paint);
            if(!TextUtils.isEmpty(text)){
                // Subtracting textRect's centre puts the middle of the text's measured bounds at
                // the middle of rect, so textRect must already hold those bounds.
                int centerX = rect.width() / 2 - textRect.centerX();
                int centerY = rect.height() / 2 - textRect.centerY();
                canvas.drawText(text, centerX, centerY, textPaint);
            }
        }
    }

    @Override
    public void setTriangleType(TriangleShape.TriangleType type) {

    }

    @Override
    public boolean chackIn(float txt, float tyt) {
        // Any scale strictly between 0 and 1: the top edge spans offset..right and the bottom
        // edge spans 0..right minus offset.
        if(scale > 0 && scale < 1){
            float offset = scale * rect.width();
            if(tyt >= rect.top && tyt <= rect.bottom){
                // ratio runs from 0 at y 0 to 1 at the bottom, so the left limit shrinks from
                // offset to 0 and the right limit from right to right − offset; with offset 50,
                // right 200, height 100 and y 50, x must lie between 25 and 175.
                float ratio = tyt / rect.height();
                if(txt >= offset * (1 - ratio) && txt <= rect.right - offset * ratio){
                    return true;
                }
            }
        }else if (scale > -1 && scale < 0){//平行四边形
            float offset = -scale * rect.width();
            // Left strip: the point is inside when x/y is at least offset/height, meaning right of
            // the edge from (0,0) to (offset,bottom); with offset 50 and height 100, the point
            // (20,30) gives 0.67 ≥ 0.5.
            if(txt >= 0 && txt < offset && txt/tyt >= offset/rect.height()){
                if(tyt >= rect.top && tyt <= rect.bottom){
                    return true;
                }
            }else if (txt >= offset && txt <= (rect.right - offset)){//在矩形区域内
                if(tyt >= rect.top && tyt <= rect.bottom){
                    return true;
                }
            }else if(txt > rect.right - offset && txt <= rect.right &&
                    (txt-(rect.right - offset))/tyt <= offset/rect.height() &&
                    tyt >= rect.top && tyt <= rect.bottom){
                // Right strip: the distance past right − offset, divided by y, must not exceed
                // offset/height; with offset 50, right 200 and height 100, the point (170,80)
                // gives 20/80 = 0.25 ≤ 0.5.
                return true;
            }
        }else if(scale == 0){//矩形
            // Scale exactly 0 checks the full rect with every edge included.
            if(txt <= rect.right && txt >= rect.left && tyt <= rect.bottom && tyt >= rect.top){
                return true;
            }
        }
        // Also reached when a point misses every range check above.
        return false;
    }
}
