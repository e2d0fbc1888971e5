// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (in-process IM, see V2TIMManager): with no server,
// nothing is pushed while the app is in the background; the app's state is only recorded.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    private boolean background;
    private V2TIMOfflinePushConfig pushConfig;
    private int badge;

    public synchronized void doBackground(int unreadCount, V2TIMCallback callback) {
        background = true;
        badge = unreadCount;
        V2TIMManager.succeed(callback);
    }

    public synchronized void doForeground(V2TIMCallback callback) {
        background = false;
        badge = 0;
        V2TIMManager.succeed(callback);
    }

    /** Records where offline messages of this login go (no server pushes them here). */
    public synchronized void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        pushConfig = config;
        V2TIMManager.succeed(callback);
    }
}
