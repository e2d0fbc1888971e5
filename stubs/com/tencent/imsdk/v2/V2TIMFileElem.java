// Stand-in for the Tencent IM SDK's V2TIMFileElem (in-process IM, see V2TIMManager): the file stays local.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    String path;
    String fileName;
    int fileSize;

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }
}
