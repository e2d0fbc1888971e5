// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the transcoder before editing, which reports failure (code -20004001) instead of transcoding.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

public class Transcoder {

    /** Error code reported by transcode(). */
    public static final int ERROR_NOT_AVAILABLE = -20004001;

    public interface TransCallback {
        void onError(Throwable e, int errorCode);

        void onProgress(int progress);

        void onComplete(List<MediaInfo> resultVideos);

        void onCancelComplete();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<MediaInfo> medias = new ArrayList<>();
    private TransCallback callback;

    public void init(Context context) {
    }

    public void setTransCallback(TransCallback callback) {
        this.callback = callback;
    }

    public void addMedia(MediaInfo info) {
        medias.add(info);
    }

    public void transcode(Context context, VideoDisplayMode mode) {
        final TransCallback cb = callback;
        if (cb != null) {
            MAIN.post(() -> cb.onError(new UnsupportedOperationException("Aliyun transcoder is not available in this build"), ERROR_NOT_AVAILABLE));
        }
    }

    public void cancel() {
        medias.clear();
        final TransCallback cb = callback;
        if (cb != null) {
            MAIN.post(cb::onCancelComplete);
        }
    }
}
