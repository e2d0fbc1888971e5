/*
 * Declares what both factories configure and return: bounds, triangle type, rotation, scale,
 * caption text, a point hit test and a matte flag.
 */
package com.example.library.proxy;

import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;

import com.example.library.shape.TriangleShape;

public interface IShape {

    void setRect(Rect rect);

    Shape getShape();

    void setTriangleType(TriangleShape.TriangleType type);

    /**
     * In QuadrangleShape the point is compared directly against rect's edges.
     */
    boolean chackIn(float x, float y);

    void setRotate(boolean needRotate, int rotate);

    String getText();

    void setText(String text);

    void setScale(float scale);

    boolean checkMattePaint();

    boolean getMatte();

    void setMatte(boolean matte);
}
