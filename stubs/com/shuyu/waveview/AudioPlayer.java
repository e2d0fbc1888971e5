// Stand-in for the wave-view audio player (com.shuyu.waveview, not served): plays a file or URL with MediaPlayer and reports its state to a Handler.
package com.shuyu.waveview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;

public class AudioPlayer {

    public static final int HANDLER_CUR_TIME = 1;
    public static final int HANDLER_COMPLETE = 2;
    public static final int HANDLER_PREPARED = 3;
    public static final int HANDLER_ERROR = 4;

    private final Handler handler;
    private MediaPlayer player;

    public AudioPlayer(Context context, Handler handler) {
        this.handler = handler;
    }

    /** Plays the given file path or URL from the start; returns the duration in ms, or -1 when it cannot play. */
    public int playUrl(String url) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.setOnCompletionListener(m -> send(HANDLER_COMPLETE, 0));
            mp.setOnErrorListener((m, what, extra) -> {
                send(HANDLER_ERROR, what);
                return true;
            });
            mp.prepare();
            mp.start();
        } catch (IOException | RuntimeException e) {
            mp.release();
            send(HANDLER_ERROR, 0);
            return -1;
        }
        player = mp;
        send(HANDLER_PREPARED, mp.getDuration());
        return mp.getDuration();
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void send(int what, int arg) {
        if (handler != null) {
            handler.obtainMessage(what, arg, 0).sendToTarget();
        }
    }
}
