package com.tencent.qcloud.tim.uikit.script;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The room chat panel: sets itself up, loads messages, sends and leaves the chat.
 */
public interface IChatScriptLayout {

    void initDefault();

    /**
     * type 0 opens the chat at its newest messages, 1 loads the page before the oldest shown.
     */
    void loadMessages(int type);

    void setParentLayout(Object parent);

    void sendMessage(MessageInfo message, boolean retry);

    void exitChat();
}
