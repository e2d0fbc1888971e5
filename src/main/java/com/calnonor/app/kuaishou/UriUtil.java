/*
 * Turns an image Uri into a local file path, choosing the approach by the Uri's scheme. For
 * content Uris it reads the media DATA column, and queries the external images table by id if that
 * fails.
 */
package com.calnonor.app.kuaishou;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

public class UriUtil {
    /**
     * No scheme or file scheme returns getPath(). http/https returns the Uri text unchanged.
     * Content resolves through queries, and any other scheme returns null. A content Uri whose
     * lookups both fail returns an empty string, not null.
     */
    public static String convertUriToPath(Context context, Uri uri) {
        if (uri == null) return null;
        String realFilePath = "";
        final String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            realFilePath = uri.getPath();
        } else {
            if (!ContentResolver.SCHEME_FILE.equals(scheme)){
                if ("http".equals(scheme) || "https".equals(scheme)) {//第三方网络图片地址，没法解析到本地地址，直接返回
                    return uri.toString();
                } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                    Cursor cursor = null;
                    try {
                        // Reads column 0 of the first row. Any exception is swallowed and leaves
                        // realFilePath empty, which triggers the fallback below.
                        cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                        if (null != cursor) {
                            if (cursor.moveToFirst()) {
                                realFilePath = cursor.getString(0);
                            }
                            cursor.close();
                        }
                    } catch (Exception e) {
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The fallback runs only when the direct query produced nothing.
                    if (TextUtils.isEmpty(realFilePath)) {
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            String key = uri.getLastPathSegment();
                            // A last segment such as "image:42" becomes "42" here, on KITKAT and
                            // later. A segment without a colon is used as-is for the id match.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(key) && key.contains(":")) {
                                key = key.split(":")[1];
                            }
                            String[] selectionArgs = {key};
                            String selection = MediaStore.Images.Media._ID + "= ?";
                            // Looks up the row in external images whose _ID equals the key and
                            // takes its DATA column.
                            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
                            if (cursor.moveToFirst()) {
                                realFilePath = cursor.getString(0);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception e) {

                        } finally {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } else {
                    return null;
                }
            } else {
                realFilePath = uri.getPath();
            }
        }
        return realFilePath;
    }

    /**
     * Queries the Uri with the caller's selection and no arguments, then reads DATA from the first
     * row. Returns null when the cursor is null or empty.
     */
    public static String getImagePath(Context context,Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
