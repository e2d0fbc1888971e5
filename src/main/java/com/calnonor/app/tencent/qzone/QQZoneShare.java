/*
 * shareVideo fills share parameters with a local file path and the video share type, looks up the
 * QZone platform through ShareSDK, attaches the listener given at construction, and then starts
 * the share. Results arrive through that listener.
 */
package com.calnonor.app.tencent.qzone;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 通过 ShareSDK 分享本地视频到 QQ 空间，结果回调给传入的监听
 */
public class QQZoneShare {

    private static final String QZONE_NAME = "QZone";

    private final PlatformActionListener listener;

    public QQZoneShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void shareVideo(String filePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setFilePath(filePath);
        sp.setShareType(Platform.SHARE_VIDEO);
        Platform qzone = ShareSDK.getPlatform(QZONE_NAME);
        // The listener is attached before share is called, so it is in place when the share
        // starts.
        qzone.setPlatformActionListener(listener);
        qzone.share(sp);
    }
}
