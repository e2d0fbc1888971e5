/*
 * Callback with a single method for the end of video playback.
 */
package com.dueeeke.videocontroller.listener;

public interface VideoPlayCompletedListener {
    public void playbackEnd();
}
