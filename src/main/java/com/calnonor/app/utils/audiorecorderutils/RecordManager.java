/*
 * Records dubbing audio from the microphone as 16 kHz mono 16-bit PCM and converts it to WAV.
 * startRecord opens the recorder and starts a thread that copies PCM into a timestamped cache file
 * while the volatile recording flag stays true. stopRecord clears the flag, waits for that thread,
 * releases the recorder, then writes the WAV and deletes the PCM. getRecordPath gives the WAV of
 * the latest recording. The class can also report a WAV's length and play audio through one
 * reusable MediaPlayer.
 */
package com.calnonor.app.utils.audiorecorderutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;

import com.calnonor.app.plugin.audiorecorder.PcmToWavUtil;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 配音录制：AudioRecord 录 16kHz 单声道 PCM，停止后转为 WAV；并可播放录音
 */
public class RecordManager {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Created fresh by each startRecord and released and set to null by stopRecord.
     */
    private AudioRecord audioRecord;
    /**
     * Volatile because the writer thread polls it; without that, the thread might never see
     * stopRecord's false and would never end.
     */
    private volatile boolean recording = false;
    private Thread recordThread;
    /**
     * The PCM file of the current take; it is deleted once it has been converted to WAV.
     */
    private String pcmPath;
    private String recordPath;
    private MediaPlayer mediaPlayer;

    @SuppressLint("MissingPermission")
    public void startRecord() {
        if (recording) {
            return;
        }
        File dir = VCApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = VCApplication.getInstance().getCacheDir();
        }
        long now = System.currentTimeMillis();
        pcmPath = new File(dir, "dubbing_" + now + ".pcm").getAbsolutePath();
        // Both files share one timestamp, so each WAV can be matched to the PCM it was made from.
        recordPath = new File(dir, "dubbing_" + now + ".wav").getAbsolutePath();
        // Uses the platform minimum buffer for this rate and format; each read on the thread fills
        // at most this many bytes.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        audioRecord.startRecording();
        // The flag is set before the thread starts, so the loop's first test already sees true.
        recording = true;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try (FileOutputStream out = new FileOutputStream(pcmPath)) {
                while (recording) {
                    int read = audioRecord.read(buffer, 0, bufferSize);
                    // Only positive counts are written; zero or a negative error code from read is
                    // skipped and the loop keeps polling.
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                LogManager.e("RecordManager write " + e.getMessage());
            }
        });
        recordThread.start();
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // Joining first means the thread has made its last read and closed the PCM file before
            // the recorder is stopped and the file is converted.
            recordThread.join();
        } catch (InterruptedException ignored) {
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        try {
            // The format arguments match the constants of this class: one channel and 16 bits per
            // sample at 16000 Hz.
            new PcmToWavUtil(SAMPLE_RATE, 1, 16).pcmToWav(pcmPath, recordPath);
            // The PCM file is removed only when the conversion returns normally; if it throws, the
            // PCM file stays in the cache.
            new File(pcmPath).delete();
        } catch (IOException e) {
            LogManager.e("RecordManager pcmToWav " + e.getMessage());
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 最近一次录音的 WAV 文件路径
     */
    public String getRecordPath() {
        return recordPath;
    }

    /**
     * WAV 时长（秒，四舍五入），按头部字节率计算
     */
    public int getRecordLengthForWav(String wavPath) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(wavPath, "r")) {
            file.seek(28);
            byte[] rate = new byte[4];
            file.readFully(rate);
            // The top byte is widened to long before shifting, so a byte rate with its high bit
            // set does not become negative.
            long byteRate = (rate[0] & 0xff) | (rate[1] & 0xff) << 8 | (rate[2] & 0xff) << 16 | (long) (rate[3] & 0xff) << 24;
            if (byteRate <= 0) {
                // A zero byte rate returns 0 instead of dividing by zero.
                return 0;
            }
            return Math.round((file.length() - 44) / (float) byteRate);
        }
    }

    public void startVoicePlayback(Context context, Uri uri) {
        if (mediaPlayer != null) {
            // Any earlier player is released before a new one is created, so only one player holds
            // decoder resources at a time.
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, uri);
        // MediaPlayer.create returns null when the uri cannot be prepared, and in that case
        // nothing plays.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }
}
