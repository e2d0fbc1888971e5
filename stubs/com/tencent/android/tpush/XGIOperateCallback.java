// Stand-in for TPNS push (com.tencent.tpns:tpns, not served; push is not rebuilt): result of an operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
