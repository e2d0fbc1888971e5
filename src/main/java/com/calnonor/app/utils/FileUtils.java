/*
 * Static file helpers that use the VCApplication singleton for directories: an app path, JPEG
 * saving, video duration, file-name extraction, deletion and quiet closing. Failures are returned
 * rather than thrown: external directories fall back to internal ones, and errors become null, 0,
 * false or an empty string.
 */
package com.calnonor.app.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件工具：应用缓存目录、图片保存、视频时长
 */
public class FileUtils {

    /**
     * 应用私有的外部缓存目录（以 / 结尾）
     */
    public static String getAppPath() {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead. The record subdirectory is only named here, not
        // created.
        File dir = VCApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = VCApplication.getInstance().getFilesDir();
        }
        // Example result: <external files dir>/record/ with a trailing separator, ready for a file
        // name to be appended.
        return dir.getAbsolutePath() + File.separator + "record" + File.separator;
    }

    /**
     * 保存 Bitmap 为 JPEG 文件，失败返回 null
     */
    public static File saveBitmapFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = VCApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = VCApplication.getInstance().getCacheDir();
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum; any transparency is lost because JPEG has no alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (Exception e) {
            LogManager.e("saveBitmapFile " + e.getMessage());
            return null;
        } finally {
            // The stream is closed on both paths, so the returned file is already written and
            // closed.
            closeIoStream(fos);
        }
    }

    /**
     * 视频时长（毫秒）
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata gives 0, and a non-numeric value throws inside the try and also
            // gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            LogManager.e("getVideoDuration " + e.getMessage());
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 带扩展名的文件名
     */
    public static String getFileNameWithSuffix(String path) {
        if (StringUtil.isBlank(path)) {
            return "";
        }
        // With no slash, lastIndexOf returns -1 and the whole string is kept; "/a/b.mp4" gives
        // b.mp4.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean deleteFile(String path) {
        if (StringUtil.isBlank(path)) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted; directories and missing paths return false.
        return file.isFile() && file.delete();
    }

    public static void closeIoStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
