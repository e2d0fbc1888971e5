/*
 * Maps shape indexes 0 to 7 to the same shapes and settings as the dynamic-proxy factory, but
 * through a ShapeProxy that is created first and then given its target shape with init. The
 * three-argument overload passes a scale of 0, which only index 3 reads. Unlike the other factory,
 * this one never returns null: an unknown index leaves init uncalled, yet the ShapeProxy still
 * receives setText and is returned.
 */
package com.example.library.factory;

import android.content.Context;

import com.example.library.proxy.IShape;
import com.example.library.proxy.ShapeProxy;
import com.example.library.shape.QuadrangleShape;
import com.example.library.shape.TriangleShape;

public class ShapeFactory {

    public static IShape getShape(int shapeIndex, String text, Context context){
        return getShape(shapeIndex, text, context, 0);
    }

    public static IShape getShape(int shapeIndex, String text, Context context, float scale){
        // Created before the switch so every path, including an unmatched index, returns this same
        // object.
        ShapeProxy iShape = new ShapeProxy();
        switch (shapeIndex){
            case 0://第一象限直角三角形
                // In each case init comes first, so the type, rotation or scale set afterwards is
                // set after the target shape is attached.
                iShape.init(new TriangleShape(context));
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_FIRST_QUADRANT);
                iShape.setRotate(true, 45);
                break;

            case 1://第三象限直角三角形
                iShape.init(new TriangleShape(context));
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_THIRD_QUADRANT);
                break;
            case 2://矩形
                iShape.init(new QuadrangleShape(context));
                iShape.setScale(0.0f);
                break;
            case 3://平行四边形
                iShape.init(new QuadrangleShape(context));
                iShape.setScale(scale);
                break;
            case 4://第二象限直角三角形
                iShape.init(new TriangleShape(context));
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_SECOND_QUADRANT);
                iShape.setRotate(true, -45);
                break;
            case 5://第二三象限直角三角形
                iShape.init(new TriangleShape(context));
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_SECOND_THIRD_QUADRANT);
                break;
            case 6://第二象限直角三角形
                iShape.init(new TriangleShape(context));
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_SECOND_QUADRANT);
                break;
            case 7://第四象限直角三角形
                iShape.init(new TriangleShape(context));
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_FOURTH_QUADRANT);
                break;
        }
        // No null check is needed here because iShape was assigned before the switch.
        iShape.setText(text);
        return iShape;
    }
}
