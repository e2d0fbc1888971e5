// Stand-in for the Tencent IM SDK's V2TIMCustomElem (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
