// Stand-in for the Tencent IM SDK's V2TIMImageElem (in-process IM, see V2TIMManager): the image stays a local file.
package com.tencent.imsdk.v2;

public class V2TIMImageElem extends V2TIMElem {
    String path;

    public String getPath() {
        return path;
    }
}
