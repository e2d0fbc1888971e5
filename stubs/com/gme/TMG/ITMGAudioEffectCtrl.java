// Stand-in for the GME voice engine (gmesdk.jar, not served; the engine is not rebuilt): accompaniment playback is refused.
package com.gme.TMG;

public class ITMGAudioEffectCtrl {

    ITMGAudioEffectCtrl() {
    }

    public int StartAccompany(String filePath, boolean loopBack, int loopCount) {
        return ITMGContext.ERROR_NOT_AVAILABLE;
    }

    public int StopAccompany(int reason) {
        return 0;
    }

    public int PauseAccompany() {
        return 0;
    }

    public int ResumeAccompany() {
        return 0;
    }

    public int SetAccompanyVolume(int volume) {
        return 0;
    }

    public int EnableRecordAccompany(boolean enable) {
        return 0;
    }
}
