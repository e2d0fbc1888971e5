/*
 * Records microphone audio as raw 16 kHz mono 16-bit PCM into a file and plays that file back. The
 * constructor requests any missing permissions and fixes one file path under /sdcard/Sounds, named
 * from the current time, so all recordings and playbacks of an instance use that same file.
 * startRecord runs a background task that keeps reading from AudioRecord into the file until
 * stopRecord clears the shared volatile flag. playTempAudioFile runs another task that streams the
 * file into AudioTrack until end of file. Both tasks must use the same rate, channel and encoding
 * fields, since the file carries no header describing them.
 */
package com.calnonor.app.plugin.audiorecorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.calnonor.app.utils.TimeProcessingUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class Base_AudioRecorder {
    private static final String TAG = "Base_AudioRecorder";

    /**
     * 音频采样率
     */
    private final int frequence = 16000;

    /**
     * 设置录音的声道，CHANNEL_IN_MONO为单声道，CHANNEL_IN_STEREO为双声道
     */
    private final int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;

    /**
     * 音频数据格式:PCM 16位每个样本。保证设备支持。
     * PCM 8位每个样本。不一定能得到设备支持。
     */
    private final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Volatile because stopRecord writes it on the caller's thread while the recording loop reads
     * it on the background thread.
     */
    private volatile boolean isRecording = true;// 设置正在录制的状态
    private boolean isPlaying = false;// 设置正在播放的状态

    private final Context mCtx;

    /*
     * Manifest.permission.RECORD_AUDIO 录音权限
     *
     * Manifest.permission.WRITE_EXTERNAL_STORAGE / READ_EXTERNAL_STORAGE 存储权限
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 创建一个可记录的录音文件
     */
    private File audioFile;

    /**
     * 创建录音异步任务
     */
    private AudioRecorderTask recorder;

    /**
     * 创建录音回放异步任务
     */
    private AudioPlayerTask player;

    private PcmToWavUtil pcmToWav_Util = null;

    public Base_AudioRecorder(Context context) {
        mCtx = context;
        pcmToWav_Util = new PcmToWavUtil();
        // initData needs the context to be an Activity whenever a permission is missing, because
        // it is cast for the request.
        this.initData() ;
    }

    private void initData() {
        // 判断是否有录音权限,没有则尝试获取
        if (!checkSelfPermissions()) {
            Log.i(TAG, "requestPermissions");
            // The request is asynchronous; setup continues without waiting for the user's answer.
            ActivityCompat.requestPermissions((Activity) mCtx, PERMISSIONS, 100);
        }

        // 判断/sdcard/Sounds是否存在，没有则创建
        File soundPath = new File("/sdcard/Sounds");
        if (!soundPath.exists()) {
            soundPath.mkdirs();
        }
        try{
            // 以当前时间为名创建录音文件
            String recordsFileName = "/"+TimeProcessingUtils.getClearTimeByDate(new Date());
            audioFile = new File(soundPath.getAbsolutePath()+recordsFileName+".pcm");

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private boolean checkSelfPermissions() {
        for (String per : PERMISSIONS) {
            // Returns false at the first permission that is not granted.
            if (mCtx.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private class AudioRecorderTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Void result) {

        }

        @Override
        protected Void doInBackground(Void... params) {
            DataOutputStream dos = null;
            AudioRecord record = null;
            try {
                dos = new DataOutputStream(
                        new BufferedOutputStream(new FileOutputStream(audioFile)));
                // This is the smallest buffer size in bytes for these settings, used both as
                // AudioRecord's internal buffer and as the size of each read chunk.
                int dataSize = AudioRecord.getMinBufferSize(frequence, channelConfig, audioEncoding);
                Log.i(TAG, "RecordTask: dataSize=" + dataSize);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence,
                        channelConfig, audioEncoding, dataSize);
                record.startRecording();
                byte[] buffer = new byte[dataSize];
                int i = 0;
                while (isRecording) {
                    // Only positive counts are written, so negative error codes from read add
                    // nothing to the file.
                    int readSize = record.read(buffer, 0, dataSize);
                    if (readSize > 0) {
                        dos.write(buffer, 0, readSize);
                    }
                    // Reports the loop count; onProgressUpdate is empty, so this has no visible
                    // effect.
                    publishProgress(new Integer(i));
                    i++;
                }
                // The normal path stops, flushes and closes here; finally covers the exception
                // path, stopping the recorder only if it is still recording and always releasing
                // it.
                record.stop();
                //清空缓冲,关闭流
                dos.flush();
                dos.close();
                Log.v(TAG, "The DOS available:" + audioFile.getAbsolutePath());
                Log.v(TAG, "The DOS available:" + audioFile.length());
            } catch (final Exception e) {
                // Failures are only logged; the caller gets no signal that recording failed.
                Log.e(TAG, "RecordTask doInBackground : " + e.getMessage());
            } finally {
                if (record != null) {
                    if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        record.stop();
                    }
                    record.release();
                }
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return null;
        }
    }

    /**
     * 播放录音文件
     */
    private class AudioPlayerTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Void result) {

        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i(TAG, "PlayTask:");
            isPlaying = true;
            // Playback reuses the recording parameters and buffer size, so the raw bytes are read
            // back in the same format they were written in.
            int dataSize = AudioRecord.getMinBufferSize(frequence, channelConfig, audioEncoding);
            Log.i(TAG, "PlayTask: dataSize=" + dataSize);

            byte[] buffer = new byte[dataSize];
            DataInputStream dis = null;
            AudioTrack track = null;
            try {
                dis = new DataInputStream(new BufferedInputStream(new FileInputStream(audioFile)));
                int readSize = 0;
                // In MODE_STREAM the track plays data as it is written chunk by chunk, rather than
                // from one preloaded buffer.
                track = new AudioTrack(AudioManager.STREAM_MUSIC, frequence,
                        channelConfig, audioEncoding, dataSize, AudioTrack.MODE_STREAM);
                track.play();
                while (isPlaying) {
                    // read returns up to buffer.length bytes, or -1 at end of file, which ends the
                    // loop.
                    readSize=dis.read(buffer);
                    // 读到流末尾
                    if(readSize==-1){
                        break;
                    }
                    Log.i(TAG, "dataSize:"+readSize);
                    if (readSize>0) {
                        track.write(buffer, 0,readSize);
                    }
                }
                track.flush();
                track.stop();
                dis.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (track != null) {
                    track.release();
                }
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return null;
        }
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // The flag is set before the task starts so the loop does not exit at once after an
        // earlier stop; a new task is made on each call because an AsyncTask instance can execute
        // only once.
        isRecording = true;
        recorder = new AudioRecorderTask();
        recorder.execute();
    }

    /**
     * 录音结束
     */
    public void stopRecord() {
        // This only clears the flag; the loop finishes its current read and then closes the file
        // on the background thread, so that closing must finish before playback reads a complete
        // file.
        isRecording = false;
    }

    /**
     * 回放录音文件
     */
    public void playTempAudioFile() {
        // A fresh task is created on each call; it plays whatever is in audioFile at that moment.
        player = new AudioPlayerTask();
        player.execute();
    }

}
