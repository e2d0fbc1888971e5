/*
 * Declares the two notifications for audio playback starting and finishing.
 */
package com.calnonor.app.ui.callback;

public interface AudioPlayerCallback {

    void playStart();
    void playOver();
}
