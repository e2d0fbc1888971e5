/*
 * Checks under Robolectric that the centred-top and centred-bottom fit types place a 100x100
 * picture in the middle horizontally and against their own edge vertically, by reading the
 * translation from the image matrix after a draw.
 */
package com.calnonor.app.ui.modelling.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fit-scale picture drawn with a centred-top or centred-bottom fit lies centred, at that edge. */
@RunWith(RobolectricTestRunner.class)
public class FitScaleImageViewTest {

    @Test
    public void centredTopAndBottomPinTheirOwnEdge() {
        // A set-up Activity gives the view a context to be built with.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FitScaleImageView view = new FitScaleImageView(host);
        view.setImageDrawable(new BitmapDrawable(null, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // Layout sizes the view directly, without any parent or measure pass.
        view.layout(0, 0, 400, 800);   // a 100x100 picture in a 400x800 view keeps its size
        float[] at = new float[9];
        for (FitScaleImageView.FitScaleType fit : new FitScaleImageView.FitScaleType[]{FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_TOP, FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_BOTTOM}) {
            view.setFitScaleType(fit);
            // The matrix is read only after a draw onto a bitmap the size of the view.
            view.draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
            view.getImageMatrix().getValues(at);
            // Horizontal offset for both fits: (400 - 100) / 2 = 150.
            assertEquals(150f, at[Matrix.MTRANS_X], 0f);
            // The top fit puts the picture's top at 0, and the bottom fit puts it at 800 - 100 =
            // 700.
            assertEquals(fit == FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_TOP ? 0f : 700f, at[Matrix.MTRANS_Y], 0f);
        }
    }
}
