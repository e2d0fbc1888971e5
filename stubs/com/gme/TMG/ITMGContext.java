// Stand-in for the GME voice engine (gmesdk.jar, not served; the engine is not rebuilt): init and room entry fail with an error event; the audio controls keep their switches and report no sound.
package com.gme.TMG;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class ITMGContext {

    /** Result code of Init, EnterRoom and the ENTER_ROOM event: the engine is not available. */
    public static final int ERROR_NOT_AVAILABLE = 1;
    static final String MESSAGE_NOT_AVAILABLE = "GME voice engine is not available in this build";

    public enum ITMG_MAIN_EVENT_TYPE {
        ITMG_MAIN_EVENT_TYPE_NONE,
        ITMG_MAIN_EVENT_TYPE_ENTER_ROOM,
        ITMG_MAIN_EVENT_TYPE_EXIT_ROOM,
        ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT,
        ITMG_MAIN_EVNET_TYPE_USER_UPDATE,
        ITMG_MAIN_EVENT_TYPE_RECONNECT_START,
        ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE,
        ITMG_MAIN_EVNET_TYPE_USER_VOLUMES
    }

    /** Receives the engine's events on the main thread. */
    public abstract static class ITMGDelegate {
        public abstract void OnEvent(ITMG_MAIN_EVENT_TYPE type, Intent data);
    }

    private static ITMGContext instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ITMGAudioCtrl audioCtrl = new ITMGAudioCtrl();
    private final ITMGAudioEffectCtrl audioEffectCtrl = new ITMGAudioEffectCtrl();
    private ITMGDelegate delegate;

    private ITMGContext() {
    }

    public static synchronized ITMGContext GetInstance(Context context) {
        if (instance == null) {
            instance = new ITMGContext();
        }
        return instance;
    }

    public void SetTMGDelegate(ITMGDelegate delegate) {
        this.delegate = delegate;
    }

    public String GetSDKVersion() {
        return "stand-in";
    }

    public int Init(String sdkAppId, String openId) {
        return ERROR_NOT_AVAILABLE;
    }

    /** Drives the engine's callbacks; there is nothing to drive. */
    public void Poll() {
    }

    public int Pause() {
        return 0;
    }

    public int Resume() {
        return 0;
    }

    /** Reports ENTER_ROOM with an error result. */
    public int EnterRoom(String roomId, int roomType, byte[] authBuffer) {
        Intent data = new Intent();
        data.putExtra("result", ERROR_NOT_AVAILABLE);
        data.putExtra("error_info", MESSAGE_NOT_AVAILABLE);
        post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM, data);
        return ERROR_NOT_AVAILABLE;
    }

    /** No room was entered, so there is none to leave. */
    public int ExitRoom() {
        return ERROR_NOT_AVAILABLE;
    }

    public int CheckMicPermission() {
        return 0;
    }

    public ITMGAudioCtrl GetAudioCtrl() {
        return audioCtrl;
    }

    public ITMGAudioEffectCtrl GetAudioEffectCtrl() {
        return audioEffectCtrl;
    }

    private void post(final ITMG_MAIN_EVENT_TYPE type, final Intent data) {
        main.post(() -> {
            ITMGDelegate d = delegate;
            if (d != null) {
                d.OnEvent(type, data);
            }
        });
    }
}
