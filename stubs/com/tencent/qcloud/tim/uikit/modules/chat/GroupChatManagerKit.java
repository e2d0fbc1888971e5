// Stand-in for TUIKit's GroupChatManagerKit (not served): the open group chat, and the screen that hears when
// the group goes away or is renamed.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public class GroupChatManagerKit extends ChatManagerKit {
    public interface GroupNotifyHandler {
        void onGroupForceExit();

        void onGroupNameChanged(String newName);

        void onApplied(int size);
    }

    private static GroupChatManagerKit sInstance;

    private GroupInfo mCurrentChatInfo;
    private GroupNotifyHandler mGroupHandler;

    public static synchronized GroupChatManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new GroupChatManagerKit();
        }
        return sInstance;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    /** Group chats are opened with a GroupInfo; any other ChatInfo is copied into one. */
    @Override
    public void setCurrentChatInfo(ChatInfo info) {
        super.setCurrentChatInfo(info);
        if (info == null || info instanceof GroupInfo) {
            mCurrentChatInfo = (GroupInfo) info;
        } else {
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setId(info.getId());
            groupInfo.setChatName(info.getChatName());
            groupInfo.setGroupType(info.getGroupType());
            mCurrentChatInfo = groupInfo;
        }
    }

    public void setGroupHandler(GroupNotifyHandler handler) {
        mGroupHandler = handler;
    }

    /** The group went away (dissolved or left): the open group screen is told and the chat ends. */
    public void onGroupForceExit() {
        GroupNotifyHandler handler = mGroupHandler;
        destroyChat();
        if (handler != null) {
            handler.onGroupForceExit();
        }
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        mCurrentChatInfo = null;
        mGroupHandler = null;
    }
}
