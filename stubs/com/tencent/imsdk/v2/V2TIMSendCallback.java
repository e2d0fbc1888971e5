// Stand-in for the Tencent IM SDK's V2TIMSendCallback (in-process IM, see V2TIMManager).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
