/*
 * Declares the callbacks that video control panels fire for playback, setup, completion, replay,
 * more and exit events.
 */
package com.calnonor.app.videoplayer.listener;

public interface VideoPlayerListener {

    void onPlay();

    void onPause();

    void onProgress(int progress);

    void onSetup();

    void onCompleted();

    void onReplay();

    void onMore();

    void onExit();
}
