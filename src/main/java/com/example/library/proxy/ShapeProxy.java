/*
 * Forwards each IShape call to the shape given to init, so the shape behind one proxy object can
 * be swapped by calling init again.
 */
package com.example.library.proxy;

import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;

import com.example.library.shape.TriangleShape;

/**
 * Static proxy: every call goes to the shape given to init.
 */
public class ShapeProxy implements IShape {

    /**
     * Null until init is called; each method then checks it and skips the call or returns null or
     * false.
     */
    private IShape shape;

    public void init(IShape shape) {
        this.shape = shape;
    }

    @Override
    public void setRect(Rect rect) {
        if (shape != null) shape.setRect(rect);
    }

    @Override
    public Shape getShape() {
        // Returns null before init; ShapeImageView does not check for this and calls draw on the
        // result.
        return shape == null ? null : shape.getShape();
    }

    @Override
    public void setTriangleType(TriangleShape.TriangleType type) {
        if (shape != null) shape.setTriangleType(type);
    }

    @Override
    public boolean chackIn(float x, float y) {
        // A proxy without a shape accepts no touch point.
        return shape != null && shape.chackIn(x, y);
    }

    @Override
    public void setRotate(boolean needRotate, int rotate) {
        if (shape != null) shape.setRotate(needRotate, rotate);
    }

    @Override
    public String getText() {
        return shape == null ? null : shape.getText();
    }

    @Override
    public void setText(String text) {
        if (shape != null) shape.setText(text);
    }

    @Override
    public void setScale(float scale) {
        if (shape != null) shape.setScale(scale);
    }

    @Override
    public boolean checkMattePaint() {
        // A proxy without a shape reports no matte, so no overlay is drawn.
        return shape != null && shape.checkMattePaint();
    }

    @Override
    public boolean getMatte() {
        return shape != null && shape.getMatte();
    }

    @Override
    public void setMatte(boolean matte) {
        if (shape != null) shape.setMatte(matte);
    }
}
