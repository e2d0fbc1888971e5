// Stand-in for TPNS push (com.tencent.tpns:tpns, not served; push is not rebuilt): a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String customContent;

    public String getCustomContent() {
        return customContent;
    }
}
