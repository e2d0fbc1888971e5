/*
 * Builds ShareSDK share parameters for a local video or image and sends them to the Littleredbook
 * platform. Results go to the listener passed to the constructor.
 */
package com.calnonor.app.ui.modelling.littleredbook;

import android.content.Context;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.littleredbook.Littleredbook;

/**
 * 通过 ShareSDK 分享本地图片/视频到小红书，结果回调给传入的监听
 */
public class LittleredbookShare {

    private final PlatformActionListener listener;

    public LittleredbookShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** 分享本地视频 */
    public void shareVideo(Context context, Uri uri) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // A null uri gives a null file path, which is still passed on to the share.
        sp.setFilePath(uri == null ? null : uri.toString());
        sp.setShareType(Platform.SHARE_VIDEO);
        share(sp);
    }

    /** 分享本地图片 */
    public void shareImagePath(Context context, String imagePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        share(sp);
    }

    private void share(Platform.ShareParams sp) {
        Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
        // The listener is attached right before each share, so results of this share are delivered
        // to it.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
