// Stand-in for TUIKit's C2CChatManagerKit (not served): the open one-to-one chat.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

public class C2CChatManagerKit extends ChatManagerKit {
    private static C2CChatManagerKit sInstance;

    private ChatInfo mCurrentChatInfo;

    public static synchronized C2CChatManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new C2CChatManagerKit();
        }
        return sInstance;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo info) {
        super.setCurrentChatInfo(info);
        mCurrentChatInfo = info;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        mCurrentChatInfo = null;
    }
}
