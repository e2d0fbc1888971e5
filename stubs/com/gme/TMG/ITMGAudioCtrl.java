// Stand-in for the GME voice engine (gmesdk.jar, not served; the engine is not rebuilt): microphone and speaker switches and volumes, kept as set; levels are always 0.
package com.gme.TMG;

/**
 * Keeps each switch and the speaker volume only in fields, so nothing is captured or played,
 * unlike the GME engine.
 */
public class ITMGAudioCtrl {

    private boolean mic;
    private boolean speaker;
    private boolean captureDevice;
    private boolean playDevice;
    private boolean audioSend;
    private boolean audioRecv;
    private int speakerVolume = 100;

    ITMGAudioCtrl() {
    }

    public int EnableMic(boolean enable) {
        mic = enable;
        captureDevice = enable;
        audioSend = enable;
        return 0;
    }

    public int GetMicState() {
        return mic ? 1 : 0;
    }

    public int EnableSpeaker(boolean enable) {
        speaker = enable;
        playDevice = enable;
        audioRecv = enable;
        return 0;
    }

    public int GetSpeakerState() {
        return speaker ? 1 : 0;
    }

    public int EnableAudioCaptureDevice(boolean enable) {
        captureDevice = enable;
        return 0;
    }

    public int EnableAudioPlayDevice(boolean enable) {
        playDevice = enable;
        return 0;
    }

    public boolean IsAudioPlayDeviceEnabled() {
        return playDevice;
    }

    public int EnableAudioSend(boolean enable) {
        audioSend = enable;
        return 0;
    }

    public int EnableAudioRecv(boolean enable) {
        audioRecv = enable;
        return 0;
    }

    public boolean IsAudioRecvEnabled() {
        return audioRecv;
    }

    /**
     * Ignores the volume and stores nothing, unlike the engine, which applies it to the
     * microphone.
     */
    public int SetMicVolume(int volume) {
        return 0;
    }

    public int SetSpeakerVolume(int volume) {
        speakerVolume = volume;
        return 0;
    }

    public int GetSpeakerVolume() {
        return speakerVolume;
    }

    public int GetMicLevel() {
        return 0;
    }

    public int GetSpeakerLevel() {
        return 0;
    }

    public int GetRecvStreamLevel(String openId) {
        return 0;
    }

    public int TrackingVolume(float fTrackingTime) {
        return 0;
    }
}
