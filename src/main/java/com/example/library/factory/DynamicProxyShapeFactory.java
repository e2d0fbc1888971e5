/*
 * Builds a configured IShape for a numeric shape index by wrapping a new triangle or quadrangle
 * shape in a ShapeInvocationHandler and then configuring the object that handler returns. The
 * four-argument getShape does all the work, and the three-argument form only supplies a scale of
 * 0. Each index picks the shape class, then sets a triangle type, a rotation or a scale on the
 * returned object, and the caption text is set last. An index outside 0 to 7 matches no case, so
 * iShape stays null, setText is skipped and null is returned.
 */
package com.example.library.factory;

import android.content.Context;
import android.util.Log;

import com.example.library.proxy.IShape;
import com.example.library.proxy.ShapeInvocationHandler;
import com.example.library.shape.QuadrangleShape;
import com.example.library.shape.TriangleShape;

public class DynamicProxyShapeFactory {

    /**
     * Passes scale 0, and scale is read only by index 3, so index 3 built through this overload
     * gets the same setScale(0) call as index 2.
     */
    public static IShape getShape(int shapeIndex, String text, Context context){
        return getShape(shapeIndex, text, context, 0);
    }

    public static IShape getShape(int shapeIndex, String text, Context context, float scale){
        IShape iShape = null;
        switch (shapeIndex){
            case 0://第一象限直角三角形
                // Every setter in this method is called on the object from getIshapeProxy, never
                // directly on the new TriangleShape.
                ShapeInvocationHandler shapeInvocationHandler0 = new ShapeInvocationHandler(new TriangleShape(context));
                iShape = shapeInvocationHandler0.getIshapeProxy();
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_FIRST_QUADRANT);
                // Indexes 0 and 4 are the only ones given a rotation, +45 here and -45 for index
                // 4.
                iShape.setRotate(true, 45);
                break;

            case 1://第三象限直角三角形
                ShapeInvocationHandler shapeInvocationHandler1 = new ShapeInvocationHandler(new TriangleShape(context));
                iShape = shapeInvocationHandler1.getIshapeProxy();
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_THIRD_QUADRANT);
                break;
            case 2://矩形
                ShapeInvocationHandler shapeInvocationHandler2 = new ShapeInvocationHandler(new QuadrangleShape(context));
                iShape = shapeInvocationHandler2.getIshapeProxy();
                // A fixed scale of 0 makes QuadrangleShape.chackIn use its plain rectangle test.
                iShape.setScale(0.0f);
                break;
            case 3://平行四边形
                ShapeInvocationHandler shapeInvocationHandler3 = new ShapeInvocationHandler(new QuadrangleShape(context));
                iShape = shapeInvocationHandler3.getIshapeProxy();
                Log.e("TAG","平行四边形的值" + scale);
                // QuadrangleShape slants only for a scale strictly between -1 and 0 or between 0
                // and 1, with offset = scale × width; for example, 0.25 on a width of 200 gives an
                // offset of 50.
                iShape.setScale(scale);
                break;
            case 4://第二象限直角三角形
                ShapeInvocationHandler shapeInvocationHandler4 = new ShapeInvocationHandler(new TriangleShape(context));
                iShape = shapeInvocationHandler4.getIshapeProxy();
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_SECOND_QUADRANT);
                iShape.setRotate(true, -45);
                break;
            case 5://第二三象限直角三角形
                ShapeInvocationHandler shapeInvocationHandler5 = new ShapeInvocationHandler(new TriangleShape(context));
                iShape = shapeInvocationHandler5.getIshapeProxy();
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_SECOND_THIRD_QUADRANT);
                break;
            case 6://第二象限直角三角形
                ShapeInvocationHandler shapeInvocationHandler6 = new ShapeInvocationHandler(new TriangleShape(context));
                iShape = shapeInvocationHandler6.getIshapeProxy();
                // Sets the same triangle type as index 4 but without index 4's rotation.
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_SECOND_QUADRANT);
                break;
            case 7://第四象限直角三角形
                ShapeInvocationHandler shapeInvocationHandler7 = new ShapeInvocationHandler(new TriangleShape(context));
                iShape = shapeInvocationHandler7.getIshapeProxy();
                iShape.setTriangleType(TriangleShape.TriangleType.TRIANGLE_TYPE_FOURTH_QUADRANT);
                break;
        }
        // Guards the unmatched-index case, where no case assigned iShape.
        if(iShape != null){
            iShape.setText(text);
        }
        return iShape;
    }

}
