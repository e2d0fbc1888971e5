/*
 * Draws a text view's normal content tilted by a fixed angle about its centre, leaving measuring
 * and layout untouched.
 */
package com.calnonor.app.ui.piascript.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倾斜显示的文字：绕中心旋转 DEGREES 度绘制
 */
public class RotateTextView extends AppCompatTextView {

    private static final float DEGREES = -8f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Rotating about the centre before super.onDraw tilts all the text counter-clockwise, and
        // the save/restore pair keeps the rotation off any later drawing on this canvas.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
