/*
 * Callbacks that DownloadControllerReceiver calls for each command it recognises; only start,
 * cancel and pause receive the parsed message.
 */
package com.calnonor.app.download.listener;

import com.calnonor.app.download.entity.DownloadEntity_Broadcast;

public interface DownloadControllerListener {
    void onInit();
    void onStart(DownloadEntity_Broadcast controller_broadcast);
    void onCancel(DownloadEntity_Broadcast controller_broadcast);
    void onPause(DownloadEntity_Broadcast controller_broadcast);
    void onDestroy();
    void onRelease();
    void onCheck();
}
