/*
 * Fetches a frame from a remote video on a new background thread and hands it to an ImageView on
 * the main thread through a Handler on the main looper. Null views, paths that fail
 * StringUtil.isLegalLink and failed retrievals all leave the view unchanged.
 */
package com.calnonor.app.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.calnonor.app.system.LogManager;

import java.util.HashMap;

/**
 * 图片工具：异步截取网络视频首帧作为封面
 */
public class ImageUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void asyncLoadingImage(final ImageView imageView, final String path) {
        if (imageView == null || !StringUtil.isLegalLink(path)) {
            return;
        }
        // Reading a remote video is network-bound, so it runs off the main thread. Only
        // setImageBitmap is posted back, because views must be updated on the main thread.
        new Thread(() -> {
            final Bitmap frame = getNetVideoBitmap(path);
            if (frame != null) {
                mainHandler.post(() -> imageView.setImageBitmap(frame));
            }
        }).start();
    }

    private static Bitmap getNetVideoBitmap(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An empty header map selects the remote-source overload. getFrameAtTime() without a
            // time lets the retriever choose the frame.
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            LogManager.e("getNetVideoBitmap " + e.getMessage());
            return null;
        } finally {
            try {
                // Release runs even after a failure; errors from release itself are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
