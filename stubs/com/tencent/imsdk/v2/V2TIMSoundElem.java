// Stand-in for the Tencent IM SDK's V2TIMSoundElem (in-process IM, see V2TIMManager): the sound stays a local file.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    int duration;

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
