// Stand-in for TUIKit's IUIKitCallBack (not served): the result of a TUIKit operation.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
