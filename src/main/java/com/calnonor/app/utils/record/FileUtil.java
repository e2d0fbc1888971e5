/*
 * Builds the PCM and WAV paths for a recording's base name inside a record folder of the app
 * cache, so the recorder can write one and convert it into the other by name alone.
 */
package com.calnonor.app.utils.record;

import com.calnonor.app.system.VCApplication;

import java.io.File;

/**
 * 录音文件路径：pcm 原始数据与 wav 成品放在应用缓存的 record 目录
 */
public class FileUtil {

    /**
     * Prefers the external cache and falls back to the internal cache when external storage is
     * unavailable, creating the record folder on each call if it is absent.
     */
    private static File recordDir() {
        File dir = VCApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = VCApplication.getInstance().getCacheDir();
        }
        File recordDir = new File(dir, "record");
        if (!recordDir.exists()) {
            // The return value of mkdirs is not checked; if creation fails, the error appears only
            // when the file is opened.
            recordDir.mkdirs();
        }
        return recordDir;
    }

    public static String getPcmFileAbsolutePath(String fileName) {
        // The same base name always maps to the same path, so a new recording with a reused name
        // overwrites the earlier file.
        return new File(recordDir(), fileName + ".pcm").getAbsolutePath();
    }

    public static String getWavFileAbsolutePath(String fileName) {
        return new File(recordDir(), fileName + ".wav").getAbsolutePath();
    }
}
