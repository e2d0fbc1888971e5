/*
 * An image view that draws its image only inside the outline of an IShape and takes touches only
 * inside that outline. On each draw it sizes the shape to the view, paints the image into an
 * offscreen layer, masks it with the shape's fill, and then paints the matte colour over the
 * outline while the shape reports a pressed state. Touch dispatch sets that pressed state on down
 * and clears it on up or cancel.
 */
package com.example.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.library.proxy.IShape;
import com.example.library.shape.BaseShape;

/**
 * ImageView cut to the outline of an IShape; touches outside the outline are not taken, and a
 * pressed shape shows the matte colour.
 */
public class ShapeImageView extends AppCompatImageView {

    private IShape shape;
    /**
     * DST_IN keeps the already drawn image pixels only where this paint draws, which turns the
     * shape's fill into a mask.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw; the shape keeps a reference to this same Rect, so its bounds follow
     * the view's size.
     */
    private final Rect bounds = new Rect();

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Redraws right away so the new outline is used; null returns the view to plain image drawing.
     */
    public void setShap(IShape shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a shape or before layout there is nothing to mask, so the plain image is drawn.
        if (shape == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        shape.setRect(bounds);
        // The offscreen layer limits the DST_IN mask to this view's own pixels; without it the
        // mask would also erase what lies under the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        shape.getShape().draw(canvas, maskPaint);
        canvas.restoreToCount(layer);
        // The matte is drawn after the layer is restored, so it sits on top of the masked image.
        // The path is only reachable through BaseShape, and the shape's draw call above has just
        // rebuilt it.
        if (shape.checkMattePaint() && shape.getShape() instanceof BaseShape) {
            BaseShape baseShape = (BaseShape) shape.getShape();
            canvas.drawPath(baseShape.getPath(), baseShape.getMattePaint());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (shape != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !shape.chackIn(event.getX(), event.getY())) {
                // Returning false on a down outside the outline declines the whole gesture, so the
                // touch can go to views below this one.
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Down turns the pressed overlay on, and up or cancel turns it off; the invalidate
                // makes onDraw show the change.
                shape.setMatte(event.getAction() == MotionEvent.ACTION_DOWN);
                invalidate();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
