/*
 * Process-wide single kit for the script room's one-to-one chat. getInstance creates it lazily
 * under the class lock. The info given to setCurrentChatInfo is kept here until destroyChat clears
 * it.
 */
package com.tencent.qcloud.tim.uikit.script;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The open one-to-one chat of the script room.
 */
public class C2CChatManagerScriptKit extends ChatManagerScriptKit {
    private static C2CChatManagerScriptKit sInstance;

    private ChatInfo mCurrentChatInfo;

    public static synchronized C2CChatManagerScriptKit getInstance() {
        if (sInstance == null) {
            sInstance = new C2CChatManagerScriptKit();
        }
        return sInstance;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo info) {
        // The parent sees the info first; this copy is what getCurrentChatInfo returns.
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
