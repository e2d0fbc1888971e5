package com.calnonor.app.ui.unity.im.thirdpush.utils;

/**
 * Holds the call module's listener. This build carries no audio/video call module, so there is
 * none and callers skip the call handling.
 */
public class TUIKitLiveListenerManager {
    private static final TUIKitLiveListenerManager INSTANCE = new TUIKitLiveListenerManager();

    private IBaseLiveListener mBaseCallListener;

    public static TUIKitLiveListenerManager getInstance() {
        return INSTANCE;
    }

    public IBaseLiveListener getBaseCallListener() {
        return mBaseCallListener;
    }
}
