/*
 * Callbacks that DownloadUIReceiver calls for state updates; onFunction also receives the function
 * code, and onRelease is the only one called without the parsed message.
 */
package com.calnonor.app.download.listener;

import com.calnonor.app.download.entity.DownloadEntity_Broadcast;

public interface DownloadUIListener {
    void onStart(DownloadEntity_Broadcast ui_broadcast);
    void onProgress(DownloadEntity_Broadcast ui_broadcast);
    void onCancel(DownloadEntity_Broadcast ui_broadcast);
    void onPause(DownloadEntity_Broadcast ui_broadcast);
    void onComplete(DownloadEntity_Broadcast ui_broadcast);
    void onFunction(int mFunctionCode,DownloadEntity_Broadcast ui_broadcast);
    void onRelease();
}
