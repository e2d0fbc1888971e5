// Stand-in for Alibaba NUI speech (nuisdk-release.aar, vendor download, not served; the engine is not rebuilt): initialisation fails and every synthesis ends at once with an error event; no audio is produced.
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class NativeNui {

    /** Result code of tts_initialize, startTts and the error event. */
    public static final int ERROR_NOT_AVAILABLE = 240999;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private INativeTtsCallback callback;

    public NativeNui(Constants.ModeType mode) {
        params.put("error_msg", "NUI speech engine is not available in this build");
    }

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return ERROR_NOT_AVAILABLE;
    }

    public int setparamTts(String param, String value) {
        params.put(param, value);
        return 0;
    }

    public String getparamTts(String param) {
        return params.get(param);
    }

    /** Reports TTS_EVENT_ERROR for the task on the main thread. */
    public int startTts(String priority, final String taskId, String text) {
        final INativeTtsCallback cb = callback;
        if (cb != null) {
            MAIN.post(() -> cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, ERROR_NOT_AVAILABLE));
        }
        return ERROR_NOT_AVAILABLE;
    }

    public int tts_release() {
        callback = null;
        return 0;
    }
}
