/*
 * Holds the state that the concrete shapes share and answers the IShape calls that do not depend
 * on the outline. Subclasses build path from rect when they draw and hit-test, and ShapeImageView
 * reads the same path and the matte paint to draw the pressed overlay. The constructor reads text
 * colour, text size and matte colour from the library resources, and the Context is used only
 * there.
 */
package com.example.library.shape;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;

import com.example.library.R;
import com.example.library.proxy.IShape;

/**
 * Shared state of the shapes: bounds, outline path, text with its paint, rotation, slant scale and
 * the matte (pressed) flag.
 */
public abstract class BaseShape extends Shape implements IShape {

    /**
     * The Rect passed to setRect is kept by reference rather than copied, so later changes the
     * caller makes to it are seen here.
     */
    protected Rect rect;
    /**
     * Rebuilt by subclasses before each use; getPath exposes this same object.
     */
    protected final Path path = new Path();
    protected String text;
    /**
     * Bounds of text measured from its drawing origin, which lets subclasses centre the text.
     */
    protected final Rect textRect = new Rect();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mattePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean needRotate;
    protected int rotate;
    /**
     * Stored by setScale for subclasses.
     */
    protected float scale;
    protected int offset;
    protected boolean matte;

    public BaseShape(Context context) {
        textPaint.setColor(context.getResources().getColor(R.color.paint_text_color));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.shape_text_size));
        mattePaint.setColor(context.getResources().getColor(R.color.paint_matte_color));
    }

    @Override
    public void setRect(Rect rect) {
        this.rect = rect;
        // resize updates the width and height recorded in the Shape superclass.
        resize(rect.width(), rect.height());
    }

    @Override
    public Shape getShape() {
        // Each shape is its own Shape, so callers can draw it directly.
        return this;
    }

    @Override
    public void setRotate(boolean needRotate, int rotate) {
        this.needRotate = needRotate;
        this.rotate = rotate;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        if (text != null) {
            // Measured with textPaint, so the bounds match the size and typeface used when the
            // text is drawn.
            textPaint.getTextBounds(text, 0, text.length(), textRect);
        } else {
            // Null text leaves empty bounds, so no stale measurement remains.
            textRect.setEmpty();
        }
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Fills the current outline with the matte colour when the matte flag is on.
     */
    @Override
    public boolean checkMattePaint() {
        // Returns the same flag as getMatte; the overlay itself is drawn by the view that calls
        // this.
        return matte;
    }

    @Override
    public boolean getMatte() {
        return matte;
    }

    @Override
    public void setMatte(boolean matte) {
        this.matte = matte;
    }

    public Paint getMattePaint() {
        return mattePaint;
    }

    public Path getPath() {
        return path;
    }
}
