/*
 * Static helpers for photos: read the EXIF rotation, rotate a bitmap, center-crop to a square and
 * scale, and resolve a Uri to a file path. Each helper stands alone and keeps no state. Failures
 * fall back to 0, null or the Uri's own path instead of throwing.
 */
package com.calnonor.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * 拍照/相册图片：旋转角度、路径、居中裁剪
 */
public class Camera_Rota {

    /**
     * 读取图片 EXIF 中的旋转角度
     */
    public static int readPictureDegree(String path) {
        // A blank path returns 0 without touching the file system.
        if (StringUtil.isBlank(path)) {
            return 0;
        }
        try {
            int ori = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees. Mirrored or transposed orientations,
            // unknown values and read errors all give 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmapOrg) {
        Matrix matrix = new Matrix();
        // Rotation swaps the output dimensions for 90 and 270 degrees: a 4000x3000 bitmap turned
        // 90 becomes 3000x4000.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
    }

    /**
     * 居中裁剪为正方形并缩放到 edgeLength
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (bitmap == null || edgeLength <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int shortEdge = Math.min(width, height);
        // The crop is centered on the longer side. For 400x300, shortEdge is 300 and the offsets
        // are (50, 0), giving a 300x300 square that is then scaled to edgeLength on both sides.
        Bitmap square = Bitmap.createBitmap(bitmap, (width - shortEdge) / 2, (height - shortEdge) / 2, shortEdge, shortEdge);
        return Bitmap.createScaledBitmap(square, edgeLength, edgeLength, true);
    }

    /**
     * Uri 转文件绝对路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other Uris are queried for the media DATA column. An empty cursor or any exception falls
        // through to uri.getPath(), which for a content Uri is the Uri's path, not a file system
        // path.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }
}
