package com.tencent.qcloud.tim.uikit.liveroom;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

/**
 * Runs the open chat of the live room over the IM: its own history, sending and arriving messages, apart
 * from the app's other chats, so the live room chat and an ordinary chat can be open together.
 */
public abstract class ChatManagerLiveRoomKit extends ChatManagerKit {
}
