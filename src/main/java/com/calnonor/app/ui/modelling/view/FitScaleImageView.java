/*
 * Image view that scales its drawable with FIT_CENTER and then moves it to one of nine placements
 * inside the view, chosen with setFitScaleType. The work happens on every draw. onDraw reads the
 * image matrix, keeps small images at their natural size and recomputes only the translation for
 * the chosen placement. It then writes the values back into the matrix and lets the superclass
 * draw with it. Until setFitScaleType is called, the image stays centred.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.system.LogManager;

public class FitScaleImageView extends AppCompatImageView {
    private final String TAG = getClass().getName();
    private FitScaleType mFitScaleType = FitScaleType.FIT_CENTER;

    public FitScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FitScaleImageView(Context context) {
        this(context, null);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set again on each draw so the superclass produces a fitted scale, which the placement
        // code below then only offsets.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable bg = getDrawable();
        Matrix im = getImageMatrix();
        if ((bg != null) && (im != null)) {
            float[] mValues = new float[9];
            im.getValues(mValues);
            Rect bd = bg.getBounds();
            // The scale is reset to 1 only when the view is larger than the drawable in both
            // directions, so small images are not enlarged. If just one side fits, the fitted
            // scale is kept.
            if (getWidth() > bd.width() && getHeight() > bd.height()) {
                mValues[Matrix.MSCALE_X] = 1.0f;
                mValues[Matrix.MSCALE_Y] = 1.0f;
            }
            // Size of the image as it will be drawn, used to work out the free space for each
            // placement.
            float scaleWidth = bd.width() * mValues[Matrix.MSCALE_X];
            float scaleHeight = bd.height() * mValues[Matrix.MSCALE_Y];
            // Each case sets the offset on each axis to 0, half the free space, or all of it. For
            // a 400x300 view and a 200x100 image at scale 1, FIT_CENTER gives 100,100 and
            // FIT_RIGHT_BOTTOM gives 200,200.
            switch (mFitScaleType) {
                case FIT_CENTER_HORIZONTAL_TOP:
                    mValues[Matrix.MTRANS_X] = (this.getWidth() - scaleWidth) / 2;
                    mValues[Matrix.MTRANS_Y] = 0;
                    im.setValues(mValues);
                    break;
                case FIT_CENTER_HORIZONTAL_BOTTOM:
                    mValues[Matrix.MTRANS_X] = (this.getWidth() - scaleWidth) / 2;
                    mValues[Matrix.MTRANS_Y] = this.getHeight() - scaleHeight;
                    im.setValues(mValues);
                    break;
                case FIT_CENTER_VERTICAL_LEFT:
                    mValues[Matrix.MTRANS_X] = 0;
                    mValues[Matrix.MTRANS_Y] = (this.getHeight() - scaleHeight) / 2;
                    im.setValues(mValues);
                    break;
                case FIT_CENTER_VERTICAL_RIGHT:
                    mValues[Matrix.MTRANS_X] = this.getWidth() - scaleWidth;
                    mValues[Matrix.MTRANS_Y] = (this.getHeight() - scaleHeight) / 2;
                    im.setValues(mValues);
                    break;
                case FIT_LEFT_TOP:
                    mValues[Matrix.MTRANS_X] = 0;
                    mValues[Matrix.MTRANS_Y] = 0;
                    im.setValues(mValues);
                    break;
                case FIT_LEFT_BOTTOM:
                    mValues[Matrix.MTRANS_X] = 0;
                    mValues[Matrix.MTRANS_Y] = this.getHeight() - scaleHeight;
                    im.setValues(mValues);
                    break;
                case FIT_RIGHT_TOP:
                    mValues[Matrix.MTRANS_X] = this.getWidth() - scaleWidth;
                    mValues[Matrix.MTRANS_Y] = 0;
                    im.setValues(mValues);
                    break;
                case FIT_RIGHT_BOTTOM:
                    mValues[Matrix.MTRANS_X] = this.getWidth() - scaleWidth;
                    mValues[Matrix.MTRANS_Y] = this.getHeight() - scaleHeight;
                    im.setValues(mValues);
                    break;
                case FIT_CENTER:
                    mValues[Matrix.MTRANS_X] = (this.getWidth() - scaleWidth) / 2;
                    mValues[Matrix.MTRANS_Y] = (this.getHeight() - scaleHeight) / 2;
                    im.setValues(mValues);
                    break;
            }
            LogManager.i("MSCALE_X=" + mValues[Matrix.MSCALE_X] + ",MSCALE_Y=" + mValues[Matrix.MSCALE_Y] + ",MTRANS_X=" + mValues[Matrix.MTRANS_X] + ",MTRANS_Y=" +
                    mValues[Matrix.MTRANS_Y] + ",,bd=" + bd + ",cw=" + this.getWidth() + ",ch=" + this.getHeight() + ",scaleWidth=" + scaleWidth + ",scaleHeight=" + scaleHeight);
        }
        // The superclass draws only after the matrix update, so the new offsets apply to this
        // frame.
        super.onDraw(canvas);
    }

    /**
     * The new type is applied on the next onDraw pass.
     */
    public void setFitScaleType(FitScaleType type) {
        mFitScaleType = type;
    }

    /**
     * Nine placements: each pairs a horizontal anchor with a vertical one, and the centred ones
     * name only the edge they are not centred on.
     */
    public enum FitScaleType {
        FIT_LEFT_TOP(0), FIT_LEFT_BOTTOM(1),
        FIT_RIGHT_TOP(2), FIT_RIGHT_BOTTOM(3),
        FIT_CENTER_HORIZONTAL_TOP(4), FIT_CENTER_HORIZONTAL_BOTTOM(5),
        FIT_CENTER_VERTICAL_LEFT(6), FIT_CENTER_VERTICAL_RIGHT(7), FIT_CENTER(8);

        final int nativeInt;

        FitScaleType(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }
}
