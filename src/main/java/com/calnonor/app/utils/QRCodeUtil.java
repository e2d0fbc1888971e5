/*
 * Encodes a string into a QR code bitmap with zxing, optionally with a logo drawn over its centre.
 * createQRCodeBitmap builds the encode hints from the non-blank optional arguments, turns the
 * BitMatrix into an ARGB pixel array of the two given colours and, when a logo is passed, hands
 * the result to addLogo. Every failure returns null.
 */
package com.calnonor.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成（zxing），可在中心叠加 logo
 */
public class QRCodeUtil {

    /**
     * @param errorCorrection 容错级别 L/M/Q/H
     * @param margin          白边宽度
     * @param logoPercent     logo 占二维码宽度的比例（0~1）
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            Bitmap logoBitmap, float logoPercent) {
        // Blank content or a non-positive size gives null before any encoding work starts.
        if (StringUtil.isBlank(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Only non-blank arguments become hints, so a null or blank charset, level or margin
            // leaves zxing's own default in force.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (StringUtil.isNotBlank(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (StringUtil.isNotBlank(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (StringUtil.isNotBlank(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The array is row-major: pixel (x, y) sits at y * width + x. For a 300x300 code, (10,
            // 2) is index 610 of 90000.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (Exception e) {
            // Any encoding or bitmap error, such as content too long for the chosen
            // error-correction level, is turned into a null result.
            return null;
        }
    }

    /**
     * Draws the QR bitmap onto a new bitmap, then draws the logo centred and scaled so that its
     * width is logoPercent of the code's width.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        if (logoPercent <= 0 || logoPercent > 1) {
            // A percentage outside (0, 1] falls back to 20% of the code width.
            logoPercent = 0.2F;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // Only the widths set the factor, and both axes use it, so the logo keeps its aspect
        // ratio. For example, a 400 px code, 0.2, and a 100 px logo give 0.8, so the logo is drawn
        // 80 px wide.
        float scale = srcWidth * logoPercent / logo.getWidth();
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling around the centre of the code keeps the logo, which is placed centred at full
        // size on the next line, centred after it shrinks or grows.
        canvas.scale(scale, scale, srcWidth / 2F, srcHeight / 2F);
        canvas.drawBitmap(logo, (srcWidth - logo.getWidth()) / 2F, (srcHeight - logo.getHeight()) / 2F, null);
        return result;
    }
}
