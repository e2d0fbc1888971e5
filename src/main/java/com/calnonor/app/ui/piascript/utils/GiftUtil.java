/*
 * Formats an amount held in hundredths as text with two decimals and turns it into a bitmap. One
 * image is drawn first, then one more for each digit or point. The row is centred on a canvas
 * whose shape is 600 by 100 scaled to that image's height, and the result is scaled back to 600 by
 * 100.
 */
package com.calnonor.app.ui.piascript.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.calnonor.app.R;

import java.util.ArrayList;

public class GiftUtil {
    public static final Bitmap generatePriceBitmap(Context context, long price) {
        String priceStr = convertPriceToStr(price);

        ArrayList<Bitmap> picBitmapArr = new ArrayList<Bitmap>();

        Bitmap originBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_personal_kefu);
        int imageWH = originBitmap.getHeight();


        int picWidth = originBitmap.getWidth();

        picBitmapArr.add(originBitmap);
        int resId = 0;
        // Each digit or '.' adds another decoded copy of the same drawable and its width. Any
        // other character, such as the minus of a negative amount, adds nothing.
        for (int i = 0; i < priceStr.length(); ++i) {
            char currChar = priceStr.charAt(i);
            switch (currChar) {
                case '0':

                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                case '.':
                    resId = R.drawable.icon_personal_kefu;
                    break;
                default:
                    resId = 0;
                    break;
            }
            if (resId > 0) {
                originBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                picWidth += originBitmap.getWidth();
                picBitmapArr.add(originBitmap);
            }
        }

        final int WIDTH = 600;
        final int HEIGHT = 100;
        // Example: a first image 50 px high gives ratio 0.5 and a 300 by 50 canvas, and scaling by
        // 1 / 0.5 at the end returns a 600 by 100 bitmap.
        float resizeRatio = imageWH * 1.0f / HEIGHT;
        final int FINAL_WIDTH = (int) (WIDTH * resizeRatio) ;
        final int FINAL_HEIGHT = (int) (HEIGHT * resizeRatio);

        Bitmap bitmap = Bitmap.createBitmap(FINAL_WIDTH, FINAL_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //居中显示位置
        float x = (WIDTH * resizeRatio - picWidth) / 2f;
            for (Bitmap temp : picBitmapArr) {
                canvas.drawBitmap(temp, x, 0, null);
                x += temp.getWidth();
            }

        Matrix matrix = new Matrix();
        matrix.postScale(1 / resizeRatio, 1 / resizeRatio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Example: 12345 becomes "123" plus ".45", giving "123.45", and 7 becomes "0.07".
     */
    public static String convertPriceToStr(long diamond) {
        StringBuilder sb = new StringBuilder();
        sb.append(integer(diamond));
        sb.append(decimal(diamond));
        return sb.toString();
    }

    public static String integer(long diamond) {
        long value = diamond / 100;
        return String.valueOf(value);
    }

    public static String decimal(long diamond) {
        long residue = diamond % 100;

        StringBuilder sb = new StringBuilder();
        sb.append(".");

        // Residues below 10 get a leading zero, so 5 gives ".05" rather than ".5".
        if (residue >= 10) {
            sb.append(residue);
        } else {
            sb.append("0").append(residue);
        }

        String result = sb.toString();

        return result;
    }



}
