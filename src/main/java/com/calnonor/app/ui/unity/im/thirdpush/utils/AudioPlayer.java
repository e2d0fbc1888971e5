package com.calnonor.app.ui.unity.im.thirdpush.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.calnonor.app.ui.callback.AudioPlayerCallback;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays 16-bit mono PCM that arrives in chunks (speech synthesis). Chunks are queued by
 * setAudioData and written to an AudioTrack on a worker thread; playOver fires once the sender has
 * said it is finished (isFinishSend(true)) and the queue has run dry.
 */
public class AudioPlayer {
    private final AudioPlayerCallback mCallback;
    private final LinkedBlockingQueue<byte[]> mAudioQueue = new LinkedBlockingQueue<>();
    private int mSampleRate = 16000;
    private AudioTrack mAudioTrack;
    private Thread mPlayThread;
    private volatile boolean mPlaying;
    private volatile boolean mFinishSend;

    public AudioPlayer(AudioPlayerCallback callback) {
        mCallback = callback;
    }

    /**
     * A new rate rebuilds the track; the next play() uses it.
     */
    public void setSampleRate(int sampleRate) {
        if (mSampleRate != sampleRate || mAudioTrack == null) {
            releaseTrack();
            mSampleRate = sampleRate;
        }
    }

    public void setAudioData(byte[] data) {
        if (data != null && data.length > 0) {
            mAudioQueue.offer(data);
        }
    }

    public void isFinishSend(boolean finish) {
        mFinishSend = finish;
    }

    public synchronized void play() {
        if (mPlaying) {
            return;
        }
        if (mAudioTrack == null) {
            int minSize = AudioTrack.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 2048), AudioTrack.MODE_STREAM);
        }
        mPlaying = true;
        // A finish left by a task that queued nothing (an error before its start) is cleared;
        // one sent after its chunks were queued is kept.
        if (mAudioQueue.isEmpty()) {
            mFinishSend = false;
        }
        mAudioTrack.play();
        if (mCallback != null) {
            mCallback.playStart();
        }
        mPlayThread = new Thread(() -> {
            while (mPlaying) {
                byte[] chunk = mAudioQueue.poll();
                if (chunk == null) {
                    if (mFinishSend) {
                        mPlaying = false;
                        mFinishSend = false;
                        if (mCallback != null) {
                            mCallback.playOver();
                        }
                        break;
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                AudioTrack track = mAudioTrack;
                if (track != null) {
                    track.write(chunk, 0, chunk.length);
                }
            }
        });
        mPlayThread.start();
    }

    public synchronized void pause() {
        mPlaying = false;
        if (mAudioTrack != null) {
            mAudioTrack.pause();
        }
    }

    /**
     * Drops what is queued, stops the track and releases it.
     */
    public synchronized void stop() {
        mPlaying = false;
        mFinishSend = false;
        mAudioQueue.clear();
        if (mPlayThread != null) {
            mPlayThread.interrupt();
            mPlayThread = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.pause();
            mAudioTrack.flush();
            mAudioTrack.stop();
        }
        releaseTrack();
    }

    private void releaseTrack() {
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }
}
