// Stand-in for TUIKit's OfflineMessageBean (not served): what an offline push that opened the app asks for.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
    public static final int REDIRECT_ACTION_CHAT = 1;
    public static final int REDIRECT_ACTION_CALL = 2;

    public int action = REDIRECT_ACTION_CHAT;
    public int chatType;
    public String sender = "";
    public String nickname = "";
    public String content = "";

    @Override
    public String toString() {
        return "OfflineMessageBean{action=" + action + ", chatType=" + chatType + ", sender=" + sender + ", nickname=" + nickname + "}";
    }
}
