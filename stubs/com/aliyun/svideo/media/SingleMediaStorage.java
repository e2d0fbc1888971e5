// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): "finds" one given file: it is listed when it exists, then the listener is told.
package com.aliyun.svideo.media;

import android.content.Context;

import com.aliyun.svideo.media.JsonExtend.JSONSupportImpl;

import java.io.File;

public class SingleMediaStorage extends ScriptMediaStorage {

    private final File file;

    public SingleMediaStorage(Context context, JSONSupportImpl jsonSupport, File file) {
        this.file = file;
    }

    public void startFetchMedias() {
        medias.clear();
        if (file != null && file.isFile()) {
            MediaInfo info = new MediaInfo();
            info.filePath = file.getPath();
            medias.add(info);
        }
        if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }
}
