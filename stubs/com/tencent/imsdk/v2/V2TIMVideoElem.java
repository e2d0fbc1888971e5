// Stand-in for the Tencent IM SDK's V2TIMVideoElem (in-process IM, see V2TIMManager): video and snapshot stay local files.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {
    String videoPath;
    String snapshotPath;
    int duration;

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }
}
