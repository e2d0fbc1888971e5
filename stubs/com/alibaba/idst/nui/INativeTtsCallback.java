// Stand-in for Alibaba NUI speech (nuisdk-release.aar, vendor download, not served; the engine is not rebuilt): speech synthesis events and audio data.
package com.alibaba.idst.nui;

public interface INativeTtsCallback {

    enum TtsEvent {
        TTS_EVENT_START, TTS_EVENT_END, TTS_EVENT_CANCEL, TTS_EVENT_PAUSE, TTS_EVENT_RESUME, TTS_EVENT_ERROR
    }

    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    void onTtsDataCallback(String info, int infoLen, byte[] data);

    void onTtsVolCallback(int volume);
}
