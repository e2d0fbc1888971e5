// Stand-in for TUIKit's InputMoreActionUnit (not served): an entry of the input panel's "more" area.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.base.IBaseAction;

public class InputMoreActionUnit implements IBaseAction {
    private int iconResId;
    private int titleId;
    private ChatInfo chatInfo;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Whether the entry is offered in a chat of this type (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP). */
    public boolean isEnable(int chatType) {
        return true;
    }

    /** Runs the entry for the chat. */
    public void onAction(String chatInfoId, int chatType) {
    }
}
