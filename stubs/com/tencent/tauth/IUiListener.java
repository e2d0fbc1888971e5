// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served; sign-in and share are not rebuilt): result callbacks of login, user info and share calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
