/*
 * Records microphone audio with MediaRecorder into the file path given at construction and reports
 * loudness while recording runs. startRecord configures and starts the recorder, notes the start
 * time and begins a Handler loop. In that loop updateMicStatus reads the peak amplitude, turns it
 * into decibels for the listener and reschedules itself every SPACE ms for as long as the recorder
 * field is non-null. stopRecord and cancelRecord release the recorder and null that field, which
 * also ends the loop. stopRecord passes the path to onStop and returns the elapsed time;
 * cancelRecord deletes the file instead.
 */
package com.calnonor.app.utils;

import android.media.MediaRecorder;
import android.os.Handler;

import com.calnonor.app.system.LogManager;

import java.io.File;
import java.io.IOException;

public class SoundRecorderUtils {

    /**
     * 音频文件路径
     * <p>
     * 音频文件路径
     */
    private String filePath;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread running the
     * constructor, and the amplitude polling runs on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * 录音开始时间
     * <p>
     * 录音开始时间
     */
    private long startTime;
    /**
     * 录音结束时间
     * <p>
     * 录音结束时间
     */
    private long endTime;
    /**
     * 录音文件的最长时间
     * <p>
     * 录音文件的最长时间
     */
    public final static int MAX_LENGTH = 1000 * 60 * 5;// 最大录音时长

    /**
     * MediaRecorder 录音工具类
     * <p>
     * MediaRecorder 录音工具类
     */
    private MediaRecorder mMediaRecorder;

    /**
     * 声音音量的监听
     * <p>
     * 声音音量的监听
     */
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    /**
     * 分贝计算的基准值
     * <p>
     * 振幅除以该值后再换算成分贝
     */
    private final int BASE = 1;
    /**
     * 更新分贝的时间间隔
     * <p>
     * 音量刷新时间间隔
     */
    private final int SPACE = 100;


    /**
     * With this constructor filePath stays null, and nothing else in this class assigns it a path.
     */
    public SoundRecorderUtils() {

    }

    /**
     * 音频文件路径设置
     * <p>
     * 自定义音频路径
     *
     * @param filePath 音频路径文件
     */
    public SoundRecorderUtils(String filePath) {
        this.filePath = filePath;
    }


    /**
     * 开始录音
     * <p>
     * 录音输出到构造时传入的文件路径。
     */

    public void startRecord() {
        // 开始录音
        /* ①Initial：实例化MediaRecorder对象 */
        if (mMediaRecorder == null) {
            // After a stop, cancel or failed start the field is null, so the next recording gets a
            // new recorder.
            mMediaRecorder = new MediaRecorder();
        }
        // MediaRecorder needs this order: audio source, then output format, then encoder and
        // output file, then prepare, then start. A call out of order throws IllegalStateException,
        // which is caught below. setMaxDuration caps the recording at MAX_LENGTH = 1000 * 60 * 5 =
        // 300000 ms, which is five minutes.
        try {
            /* ②setAudioSource/setVedioSource */
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// MIC 录音声音
            /* ③设置输出格式*/
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            /* ④设置音频编码*/
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            /* ⑤设置录音保存文件*/
            mMediaRecorder.setOutputFile(filePath);
            /* ⑥设置最大录音时长*/
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            /* ⑦准备、开始*/
            mMediaRecorder.prepare();
            mMediaRecorder.start();//开始录制
            /* 获取开始时间* */
            startTime = System.currentTimeMillis();
            // Drops any poll still pending from an earlier start so that two polling chains never
            // run on the handler at once.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            // The first reading is taken at once; each later one is scheduled by updateMicStatus
            // itself.
            updateMicStatus();
            LogManager.i("startTime" + startTime);
        } catch (IllegalStateException e) {

            // A failed start releases the recorder and is logged. startTime is left as before and no
            // listener callback fires.
            mMediaRecorder.release();
            mMediaRecorder = null;
            LogManager.e("call startAmr(File mRecAudioFile) failed!"
                    + e.getMessage());
        } catch (IOException e) {
            // prepare can also fail with an IOException, for example when the output path can't be
            // opened, and this is handled in the same way as the state error.
            mMediaRecorder.release();
            mMediaRecorder = null;
            LogManager.e("call startAmr(File mRecAudioFile) failed!"
                    + e.getMessage());
        }
    }

    /**
     * 停止录音方法
     * <p>
     * 停止录音计时
     */
    public long stopRecord() {
        // A result of 0 means no recorder was active, as happens after a failed start or a second
        // stop.
        long intervalTime = 0L;
        if (mMediaRecorder == null) {
            return intervalTime;
        }
        // Taken before the recorder is torn down, so the returned duration leaves out the time
        // that stop and release take.
        endTime = System.currentTimeMillis();
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data has been recorded
            // yet, for example on a very short press; that case goes to the catch below.
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            // Once this is null, the next updateMicStatus tick does not reschedule, so the polling
            // stops.
            mMediaRecorder = null;
            if (audioStatusUpdateListener != null) {
                // The listener gets the path before it is cleared; after this getFilePath returns
                // "".
                audioStatusUpdateListener.onStop(filePath);
            }
            filePath = "";
        } catch (RuntimeException e) {
            try {
                // When the stop fails, the partial file is deleted and onStop is not called, but
                // the duration is still computed below. The path is cleared only if the file
                // existed, and any error here is ignored.
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;

                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                    filePath = "";
                }
            } catch (Exception e1) {
            }
        }
        // Example: a start at 1000 ms and a stop at 4500 ms return 3500.
        intervalTime = endTime - startTime;
        return intervalTime;
    }

    /**
     * 取消录音按钮
     * <p>
     * 录音取消时删除文件操作
     */
    public void cancelRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // As in stopRecord, a failed stop still leads to reset and release, so the recorder never
        // stays held.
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

        // The file is deleted whether or not the stop succeeded, and the listener is not notified.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
            filePath = "";
        }
    }

    /**
     * 设置录音状态监听
     * <p>
     * 录音动态图标更新
     *
     * @param audioStatusUpdateListener 监听录音图标更新的事件
     */
    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 更新话筒状态
     * <p>
     * 更新音量传播
     */
    private void updateMicStatus() {
        // getMaxAmplitude returns the peak since the previous call, so each tick reports the
        // loudest moment of roughly the last 100 ms. With BASE 1, an amplitude of 1000 gives 20 *
        // log10(1000) = 60 dB, and 32767 gives about 90.3 dB. A ratio of 1 or less, as in silence,
        // skips the callback but keeps the loop going. The second callback argument is the time in
        // milliseconds since recording started.
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);
                if (audioStatusUpdateListener != null) {
                    audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
                }
            }
            // SPACE is 100, so the listener is updated about ten times a second while the recorder
            // exists.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }


    /**
     * 定时更新话筒状态的任务
     * <p>
     * 定时更新话筒状态的任务
     */
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * 录音动态图像接口设置
     * <p>
     * 录音动态图像接口设置
     */
    public interface OnAudioStatusUpdateListener {

        /**
         * 录音后回调 db
         * <p>
         * 录音设置监听后 的回调
         *
         * @param db           传入的分贝数字
         * @param recordMillis 录音时间
         */
        void onUpdate(double db, long recordMillis);

        /**
         * 停止录音后 记录录音文件的地址路径
         * <p>
         * 停止录音后的回调事件
         *
         * @param path 录音文件路径
         */
        void onStop(String path);
    }

    /**
     * 录音保存路径的返回
     * <p>
     * 获取文件存放的路径
     */
    public String getFilePath() {
        // Holds "" after a successful stop, and also after a cancel that deleted an existing file.
        return filePath;
    }
}
