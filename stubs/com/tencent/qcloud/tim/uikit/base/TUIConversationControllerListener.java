// Stand-in for TUIKit's TUIConversationControllerListener (not served): lets the app word the last message of
// a conversation when TUIKit cannot (custom messages).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIConversationControllerListener {
    /** The text shown for msg in the conversation list, or null. */
    CharSequence getConversationDisplayString(MessageInfo msg);
}
