/*
 * Callback with a single method for when the user asks to replay.
 */
package com.dueeeke.videocontroller.listener;

public interface VideoPlayReplayListener {
    public void onReplay();
}
