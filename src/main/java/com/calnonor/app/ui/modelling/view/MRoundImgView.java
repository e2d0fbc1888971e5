/*
 * Draws the ImageView's drawable with rounded corners on a white background. super.onDraw draws
 * the image first, and that output is then covered by a white rectangle. The drawable is rendered
 * into one offscreen bitmap through the image matrix, and a white rounded-rect mask is drawn into
 * a second bitmap. Inside a saved layer, the image is drawn and the mask is blended over it with
 * MULTIPLY.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义 图形混合
 */
public class MRoundImgView extends AppCompatImageView {
    private Bitmap srcRoundRectBitMap;  //裁剪view，四个角圆角
    private Bitmap dstImageViewBitMap;  //显示的图片

    public MRoundImgView(Context context) {
        super(context);
    }

    public MRoundImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRoundImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int      w        = getWidth();      //控件的宽度
        int      h        = getHeight();     //控件的高度
        Paint    paint    = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#00000000"));
        paint.setStrokeWidth(10);
        // This overrides the transparent colour set above, so the same paint fills with opaque
        // white.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(0, 0, w, h, paint);            //背景的色值 画布。

        //图1
        dstImageViewBitMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas dctCanvas = new Canvas(dstImageViewBitMap);
        // Applying the image matrix places and scales the drawable the same way the ImageView's
        // scale type would.
        dctCanvas.concat(getImageMatrix());
        drawable.draw(dctCanvas);

        //图2
        srcRoundRectBitMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas  srcCanvas = new Canvas(srcRoundRectBitMap);
        RectF   rect      = new RectF(0, 0, w, h);
        // Corner radius in pixels, used for both x and y.
        int     corD      = 50;
        Paint   p         = paint;
        srcCanvas.drawRoundRect(rect, corD, corD, p);

        // The offscreen layer makes the blend act only on the image, not on the white background
        // beneath.
        int saveLayer = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(dstImageViewBitMap, 0, 0, paint);
        //src->dct
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(srcRoundRectBitMap, 0, 0, paint);
        // Restoring composites the rounded image onto the canvas, and the white background shows
        // through at the corners.
        canvas.restoreToCount(saveLayer);
    }
}
