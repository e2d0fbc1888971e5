// Stand-in for the mp3 recorder (com.czt.mp3recorder, not served; LAME encoding is native): records the microphone to the given file with MediaRecorder (AAC in an ADTS stream, which MediaPlayer plays whatever the file's name).
package com.czt.mp3recorder;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {

    /** Message what sent to the error handler when recording fails. */
    public static final int ERROR_TYPE = 22;

    private final File recordFile;
    private MediaRecorder recorder;
    private Handler errorHandler;
    private boolean recording;
    private boolean pause;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(44100);
            r.setAudioEncodingBitRate(128000);
            r.setOutputFile(recordFile.getAbsolutePath());
            r.setOnErrorListener((mr, what, extra) -> reportError());
            r.prepare();
            r.start();
        } catch (RuntimeException e) {
            // No microphone or no permission: MediaRecorder refuses to start.
            r.release();
            reportError();
            return;
        }
        recorder = r;
        recording = true;
        pause = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setPause(boolean pause) {
        if (recorder == null || this.pause == pause) {
            return;
        }
        if (pause) {
            recorder.pause();
        } else {
            recorder.resume();
        }
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }

    public void stop() {
        recording = false;
        pause = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop() right after start() leaves no valid data; the file is simply short.
            }
            recorder.release();
            recorder = null;
        }
    }

    private void reportError() {
        if (errorHandler != null) {
            errorHandler.sendEmptyMessage(ERROR_TYPE);
        }
    }
}
