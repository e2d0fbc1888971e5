// Stand-in for TUIKit's AudioPlayer (not served): plays one voice message at a time with MediaPlayer.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

public class AudioPlayer {
    public interface Callback {
        void onCompletion(Boolean success);
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mPlayCallback;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Only playback is imitated in this stub; TUIKit's AudioPlayer also records voice messages.
     */
    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> finish(true));
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                finish(false);
                return true;
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            finish(false);
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            finish(false);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void finish(boolean success) {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
        Callback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }
}
