package com.calnonor.app.ui.unity.im.thirdpush.utils;

import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/**
 * What the call module offers the app: it refreshes the user's name and face after a profile
 * change, and answers a call that an offline push opened.
 */
public interface IBaseLiveListener {
    void refreshUserInfo();

    void handleOfflinePushCall(OfflineMessageBean bean);
}
