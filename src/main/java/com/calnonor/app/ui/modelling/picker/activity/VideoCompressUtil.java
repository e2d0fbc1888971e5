/*
 * Copies the video and audio tracks of an input file into a new MP4 at the output path without
 * re-encoding, on a new thread for each call. setCropCallback starts that thread. remux opens a
 * MediaExtractor on the input and a MediaMuxer on the output, registers each video or audio track,
 * then copies samples in file order until the extractor runs dry. Progress, errors and completion
 * go through one main-looper Handler, so every callback runs on the main thread. The singleton
 * holds no per-call state, so calls running at the same time each own their extractor and muxer.
 */
package com.calnonor.app.ui.modelling.picker.activity;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.calnonor.app.system.LogManager;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频处理：在后台线程把输入视频的音视频轨重新封装为 MP4 写到输出路径（不重新编码），
 * 进度、出错、完成（时长毫秒、输出路径）都在主线程回调
 */
public class VideoCompressUtil {

    public static final int ERROR_NO_TRACK = 1;
    public static final int ERROR_IO = 2;

    /**
     * Lazily created singleton with double-checked locking; volatile makes the built instance
     * visible to threads that skip the lock.
     */
    private static volatile VideoCompressUtil instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private VideoCompressUtil() {
    }

    public static VideoCompressUtil getInstance() {
        if (instance == null) {
            synchronized (VideoCompressUtil.class) {
                if (instance == null) {
                    instance = new VideoCompressUtil();
                }
            }
        }
        return instance;
    }

    public void setCropCallback(Context context, final String inputPath, final String outputPath, final VideoCropCallback callback) {
        // Returns at once; the remux and every callback happen later, and the callbacks run on the
        // main thread.
        new Thread(() -> remux(inputPath, outputPath, callback), "VideoCompress").start();
    }

    private void remux(String inputPath, String outputPath, VideoCropCallback callback) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            File parent = new File(outputPath).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            extractor.setDataSource(inputPath);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each extractor track index to its muxer track index; -1 marks unselected
            // tracks, and their samples are skipped.
            int[] trackMap = new int[trackCount];
            long durationUs = 0;
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any selected track,
            // so each sample fits in one read.
            int bufferSize = 1024 * 1024;
            boolean hasTrack = false;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    hasTrack = true;
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        // The longest selected track, in microseconds, sets both the progress
                        // scale and the reported duration.
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                        // The orientation hint must be set before muxer.start(), so the output
                        // keeps the input's display rotation.
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                }
            }
            // The muxer is never started here; the finally block still releases both objects.
            if (!hasTrack) {
                post(() -> callback.onError(ERROR_NO_TRACK));
                return;
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int lastPercent = -1;
            while (true) {
                info.offset = 0;
                // readSampleData returns a negative size when no samples remain, which ends the
                // loop.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                int track = extractor.getSampleTrackIndex();
                info.presentationTimeUs = extractor.getSampleTime();
                // Only the sync-sample flag is carried over, mapped to the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                if (track >= 0 && trackMap[track] >= 0) {
                    muxer.writeSampleData(trackMap[track], buffer, info);
                }
                if (durationUs > 0) {
                    // Capped at 99, so 100 is never shown before onComplete; for example a sample
                    // at 4.5 s of a 10 s file gives 4500000 × 100 / 10000000 = 45. Only changed
                    // values are posted, which keeps the main thread from one message per sample.
                    final int percent = (int) Math.min(99, info.presentationTimeUs * 100 / durationUs);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(() -> callback.onProgress(percent));
                    }
                }
                extractor.advance();
            }
            // stop() finishes the MP4; onComplete is posted only after it succeeds, with the
            // duration converted to milliseconds.
            muxer.stop();
            final long durationMs = durationUs / 1000;
            post(() -> callback.onComplete(durationMs, outputPath));
        } catch (Exception e) {
            LogManager.e("VideoCompressUtil " + e.getMessage());
            // Any exception, such as an unreadable input or a muxer failure, is logged and
            // reported as ERROR_IO.
            post(() -> callback.onError(ERROR_IO));
        } finally {
            // Runs on every path, including the early no-track return.
            extractor.release();
            if (muxer != null) {
                try {
                    // Exceptions from release are swallowed, so cleanup cannot throw past the
                    // callback that was already posted.
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void post(Runnable runnable) {
        // Every callback goes through here, so it runs on the main thread after remux has moved
        // on.
        mainHandler.post(runnable);
    }

    /**
     * onComplete gets the duration in milliseconds and the output path; onError gets
     * ERROR_NO_TRACK or ERROR_IO.
     */
    public interface VideoCropCallback {
        void onProgress(int percent);

        void onError(int errorCode);

        void onComplete(long videoOutDuration, String videoOutPath);

        void onCancelComplete();
    }
}
