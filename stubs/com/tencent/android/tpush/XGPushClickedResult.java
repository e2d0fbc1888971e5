// Stand-in for TPNS push (com.tencent.tpns:tpns, not served; push is not rebuilt): a notification that was clicked or removed.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private long actionType;
    private String customContent;

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
