/*
 * Holds the one one-to-one live room kit, created lazily under a class lock, and keeps its own
 * copy of the current chat info next to the parent's. isGroup reports false, and destroyChat
 * clears the copy after the parent's teardown.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The open one-to-one chat of the live room.
 */
public class C2CChatManagerLiveRoomKit extends ChatManagerLiveRoomKit {
    private static C2CChatManagerLiveRoomKit sInstance;

    private ChatInfo mCurrentChatInfo;

    public static synchronized C2CChatManagerLiveRoomKit getInstance() {
        if (sInstance == null) {
            sInstance = new C2CChatManagerLiveRoomKit();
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
