// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the effect downloader (nothing is downloaded).
package com.aliyun.svideo.downloader;

import android.content.Context;

public final class DownloaderManager {

    private static final DownloaderManager INSTANCE = new DownloaderManager();

    private DownloaderManager() {
    }

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
