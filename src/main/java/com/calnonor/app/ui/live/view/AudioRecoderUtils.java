/*
 * Records microphone audio into a timestamped file in a folder, reports its loudness while
 * recording and plays files back. startRecord configures a MediaRecorder (3GPP output, AAC, capped
 * at 1000*60*10 = 600000 ms, ten minutes) and starts a Handler loop that samples peak amplitude
 * every 100 ms and passes decibels and elapsed time to the listener. stopRecord and cancelRecord
 * release the recorder and set it to null, which ends that loop because updateMicStatus
 * reschedules itself only while a recorder exists. stopRecord hands the file path to onStop and
 * returns the elapsed milliseconds, while cancelRecord deletes the file. playRecord stores its
 * player in a shared field, building it through reflection that attaches a subtitle controller.
 */
package com.calnonor.app.ui.live.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 录音工具类
 */
public class AudioRecoderUtils {


    //文件路径
    private String filePath;
    /**
     * Joined to the timestamp with no separator, so it needs a trailing one: "rec/" gives
     * "rec/<millis>.mp4".
     */
    private String FolderPath;

    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    //录音时长
    public static final int MAX_LENGTH = 1000 * 60 * 10;
    private long startTime;
    private long endTime;

    private MediaRecorder mMediaRecorder;

    private final String TAG = "fan";

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, and ticks and
     * reflection callbacks run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
    }


    public AudioRecoderUtils(String trackPath) {

        // mkdirs also creates missing parent folders; its result is not checked.
        File file = new File(trackPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        FolderPath = trackPath;
    }


    /**
     * Dividing by 1 leaves the amplitude unchanged; ratio > 1 skips the readings 0 and 1, which
     * would give negative infinity and 0 dB.
     */
    private final int BASE = 1;
    private final int SPACE = 100;// 间隔取样时间

    /**
     * 开始录音
     */
    public void startRecord() {

        // 开始录音
        /* ①Initial：实例化MediaRecorder对象 */
        if (mMediaRecorder == null) {
            // The recorder is null after every stop, cancel or failed start, so each session gets
            // a fresh instance.
            mMediaRecorder = new MediaRecorder();
        }
        try {
            /* ②setAudioSource/setVedioSource */
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            /* ②设置输出格式 */
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            /* ③设置音频编码方式 */
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            /* ③设置输出文件 */

            filePath = FolderPath + System.currentTimeMillis() + ".mp4";

            mMediaRecorder.setOutputFile(filePath);
            /* ④设置最大持续时间 */
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            /* ④准备、开始 */
            mMediaRecorder.prepare();
            mMediaRecorder.start();

            // startTime is taken after start() returns, and both stopRecord's result and each
            // onUpdate time are measured from it.
            startTime = System.currentTimeMillis();

            // Clearing pending ticks first keeps a repeated startRecord from running two sampling
            // loops at once.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            // getMaxAmplitude returns the peak since its previous call, so each tick reports the
            // peak of roughly the last 100 ms.
            updateMicStatus();

            Log.i(TAG, "startTime" + startTime);


        } catch (IllegalStateException | IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            // Releasing and nulling the recorder makes stopRecord return 0 and lets the next
            // startRecord build a new recorder.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }


    private MediaPlayer player;


    /**
     * 停止录音
     */
    public long stopRecord() {

        if (mMediaRecorder == null) {
            // With no active recorder there is nothing to stop, and the duration is 0.
            return 0L;
        }
        // endTime is taken before stop(), so the time stop() itself takes is not counted.
        endTime = System.currentTimeMillis();
        try {

            // MediaRecorder.stop throws RuntimeException when no valid data was captured; the
            // catch branch then deletes the partial file.
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (audioStatusUpdateListener != null) {
                // The listener gets the path before it is cleared below.
                audioStatusUpdateListener.onStop(filePath);
            }
            filePath = "";
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            if (file.exists())
                file.delete();
            filePath = "";
        }

        // Returned in both branches; a start at 1000 ms and a stop at 4500 ms gives 3500 even when
        // the file was deleted.
        return endTime - startTime;
    }


    /**
     * 播放录音
     */
    public MediaPlayer playRecord(String filepath, Context mcontext) {
        // Each call builds a new player into the shared field; on IOException the unstarted player
        // is still returned.
        player = getMediaPlayer(mcontext);
        if (player != null) {
            // reset() returns the player to the idle state that setDataSource needs.
            player.reset();
            /* ①Initial：实例化MediaPlayer对象 */
            /* ②setNextMediaPlayer：设置要播放的文件 */
            /* ③prepare、start */
            try {
                player.setDataSource(filepath);
                // prepare() is synchronous and blocks the calling thread until the file is ready.
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return player;
    }


    /**
     * 取消录音
     */
    public void cancelRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // 清空数据源
        try {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;

        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        // Unlike stopRecord, the file is deleted whether or not stop() succeeded.
        File file = new File(filePath);
        if (file.exists())
            file.delete();
        filePath = "";
    }


    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中...
         *
         * @param db   当前声音分贝
         * @param time 录音时长
         */
        void onUpdate(double db, long time);

        /**
         * 停止录音
         *
         * @param filePath 保存路径
         */
        void onStop(String filePath);
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 更新麦克状态
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                // A peak amplitude of 1000 gives 20 * log10(1000) = 60 dB.
                double db = 20 * Math.log10(ratio);// 分贝
                if (audioStatusUpdateListener != null) {
                    audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
                }
            }
            // Rescheduling happens only inside the null check, so releasing the recorder ends the
            // loop on the next tick.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }


    }

    private MediaPlayer getMediaPlayer(Context cont) {
        MediaPlayer dummyPlayer = new MediaPlayer();
        // Below API 15 the plain player is returned without the reflection setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return dummyPlayer;
        }

        try {
            // this function only exists on 4.0.3+
            Class MediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
            Class SubtitleController = Class.forName("android.media.SubtitleController");
            Class SubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
            Class SubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");

            // Looks up the SubtitleController constructor taking a Context, a MediaTimeProvider
            // and a Listener; the last two are passed as null.
            Constructor constructor = SubtitleController.getConstructor(new Class[]{Context.class, MediaTimeProvider, SubtitleControllerListener});

            Object subtitleInstance = constructor.newInstance(cont, null, null);

            Field f = SubtitleController.getDeclaredField("mHandler");

            f.setAccessible(true);
            try {
                // Puts a Handler bound to the calling thread's Looper into the controller's
                // private mHandler field.
                f.set(subtitleInstance, new Handler());
            } catch (IllegalAccessException e) {
                return dummyPlayer;
            } finally {
                f.setAccessible(false);
            }

            // setSubtitleAnchor is looked up by name and called with the controller and a null
            // anchor.
            Method setsubtitleanchor = dummyPlayer.getClass().getMethod("setSubtitleAnchor", SubtitleController, SubtitleControllerAnchor);

            setsubtitleanchor.invoke(dummyPlayer, subtitleInstance, null);
        } catch (Exception e) {
            Log.d("fan", "getMediaPlayer crash ,exception = " + e);
        }

        return dummyPlayer;

    }
}
