/*
 * A process-wide recorder that writes 16 kHz mono 16-bit microphone PCM to a file named by the
 * caller, and can stream each chunk to a listener. The call order is getInstance, then
 * createDefaultAudio with a base name, then startRecord, then stopRecord. stopRecord joins the
 * writer thread, releases the AudioRecord, converts the PCM to a WAV of the same base name through
 * FileUtil, and deletes the PCM. Because stopRecord clears the recorder, each new take needs
 * createDefaultAudio again.
 */
package com.calnonor.app.utils.record;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.calnonor.app.plugin.audiorecorder.PcmToWavUtil;
import com.calnonor.app.system.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 单例录音器：录 16kHz 单声道 PCM，停止后转成同名 WAV（FileUtil 给出路径）
 */
public class AudioRecorder {

    /**
     * 录音数据回调（可为空）
     */
    public interface RecordStreamListener {
        /**
         * Called on the recording thread with the shared read buffer and the valid range [begin,
         * end); the buffer is overwritten by the next read, so a listener that keeps data must
         * copy it.
         */
        void recordOfByte(byte[] data, int begin, int end);
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecorder instance;

    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private volatile boolean recording;
    private Thread recordThread;

    private AudioRecorder() {
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each create an
     * instance.
     */
    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void createDefaultAudio(String fileName) {
        this.fileName = fileName;
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
    }

    public String getFileName() {
        return fileName;
    }

    public void startRecord(final RecordStreamListener listener) {
        // Does nothing before createDefaultAudio, after stopRecord has cleared the recorder, or
        // while a take is already running.
        if (audioRecord == null || recording) {
            return;
        }
        audioRecord.startRecording();
        // The flag is set before the thread is created, so its first loop test sees true.
        recording = true;
        // The path is resolved once on the caller's thread; FileUtil also creates the record
        // directory here if it is missing.
        final String pcmPath = FileUtil.getPcmFileAbsolutePath(fileName);
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try (FileOutputStream out = new FileOutputStream(pcmPath)) {
                while (recording) {
                    int read = audioRecord.read(buffer, 0, bufferSize);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        if (listener != null) {
                            listener.recordOfByte(buffer, 0, read);
                        }
                    }
                }
            } catch (IOException e) {
                LogManager.e("AudioRecorder write " + e.getMessage());
            }
        });
        recordThread.start();
    }

    public void stopRecord() {
        if (audioRecord == null) {
            return;
        }
        // Volatile write that the writer thread's loop test picks up, ending the loop after its
        // current read.
        recording = false;
        if (recordThread != null) {
            try {
                // Waits until the thread has closed the PCM file, so the conversion below reads
                // complete data.
                recordThread.join();
            } catch (InterruptedException ignored) {
            }
        }
        audioRecord.stop();
        audioRecord.release();
        // Clearing the recorder makes a second stopRecord return early and makes startRecord
        // refuse to run until createDefaultAudio is called again.
        audioRecord = null;
        String pcmPath = FileUtil.getPcmFileAbsolutePath(fileName);
        try {
            new PcmToWavUtil(SAMPLE_RATE, 1, 16).pcmToWav(pcmPath, FileUtil.getWavFileAbsolutePath(fileName));
            // The PCM file is deleted only after the conversion returns normally.
            new File(pcmPath).delete();
        } catch (IOException e) {
            LogManager.e("AudioRecorder pcmToWav " + e.getMessage());
        }
    }
}
