// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): a list of found media and the listener told when the search ends.
package com.aliyun.svideo.media;

import java.util.ArrayList;
import java.util.List;

public class ScriptMediaStorage {

    public interface OnCompletion {
        void onCompletion();
    }

    protected final List<MediaInfo> medias = new ArrayList<>();
    protected OnCompletion onCompletion;

    public void setOnCompletionListener(OnCompletion listener) {
        this.onCompletion = listener;
    }

    public List<MediaInfo> getMedias() {
        return medias;
    }
}
