/*
 * Builds a closed three-point path inside the current bounds for the selected triangle type and
 * uses it both to draw the shape, with optional centred and rotated text, and to decide whether a
 * point falls inside. The path is rebuilt from rect and type on every draw and every hit test, so
 * changes to either take effect on the next call.
 */
package com.example.library.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.text.TextUtils;

/**
 * Right triangle filling the corner of the rect named by its quadrant (first = top right,
 * second = top left, third = bottom left, fourth = bottom right); SECOND_THIRD is the triangle
 * with its base on the left edge and its apex in the middle of the right edge.
 */
public class TriangleShape extends BaseShape {

    public enum TriangleType {
        TRIANGLE_TYPE_FIRST_QUADRANT,
        TRIANGLE_TYPE_SECOND_QUADRANT,
        TRIANGLE_TYPE_THIRD_QUADRANT,
        TRIANGLE_TYPE_FOURTH_QUADRANT,
        TRIANGLE_TYPE_SECOND_THIRD_QUADRANT
    }

    /**
     * Starts as the first-quadrant triangle until setTriangleType is called.
     */
    private TriangleType type = TriangleType.TRIANGLE_TYPE_FIRST_QUADRANT;

    public TriangleShape(Context context) {
        super(context);
    }

    @Override
    public void setTriangleType(TriangleType type) {
        this.type = type;
    }

    /**
     * rect must already be set; both callers return early when it is null.
     */
    private void buildPath() {
        path.reset();
        switch (type) {
            case TRIANGLE_TYPE_FIRST_QUADRANT:
                // With rect (0, 0, 100, 100) this gives (0,0), (100,0), (100,100): the half above
                // the diagonal, with its right angle at the top-right corner.
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                break;
            case TRIANGLE_TYPE_SECOND_QUADRANT:
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.left, rect.bottom);
                break;
            case TRIANGLE_TYPE_THIRD_QUADRANT:
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.right, rect.bottom);
                break;
            case TRIANGLE_TYPE_FOURTH_QUADRANT:
                path.moveTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                break;
            default:
                // Handles SECOND_THIRD: for rect (0, 0, 100, 100), the points (0,0), (0,100),
                // (100,50) make a triangle that points right.
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.right, rect.centerY());
                break;
        }
        // close adds the last edge back to the start point, so the fill and the hit region are
        // complete triangles.
        path.close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Zero or negative bounds draw nothing, which also avoids building a path from a null
        // rect.
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        buildPath();
        canvas.drawPath(path, paint);
        if (!TextUtils.isEmpty(text)) {
            // save and restore keep the rotation from affecting anything drawn on this canvas
            // afterwards.
            canvas.save();
            if (needRotate) {
                canvas.rotate(rotate, rect.centerX(), rect.centerY());
            }
            // textRect is measured from the baseline origin, so subtracting its centre puts the
            // text's visual centre at the rect centre. For example, bounds (0, -30, 60, 5) have
            // centre (30, -13), so in a 100x100 rect the text is drawn at (20, 63).
            canvas.drawText(text, rect.centerX() - textRect.centerX(), rect.centerY() - textRect.centerY(), textPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean chackIn(float x, float y) {
        if (rect == null || rect.isEmpty()) {
            return false;
        }
        buildPath();
        Region region = new Region();
        // The clip region is the rect itself, so the region holds exactly the triangle's pixels.
        region.setPath(path, new Region(rect));
        // Coordinates are truncated to int, so a touch at 99.9 is tested as 99.
        return region.contains((int) x, (int) y);
    }
}
