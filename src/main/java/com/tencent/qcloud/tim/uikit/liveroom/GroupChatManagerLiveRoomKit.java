/*
 * Holds the one group live room kit, created lazily under a class lock, and stores the current
 * chat as a GroupInfo. A registered GroupNotifyHandler receives group events. destroyChat drops
 * both the chat and the handler, so a handler has to be set again for the next chat.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * The open group chat of the live room, and the screen that hears when the group goes away, is renamed
 * or gets join requests.
 */
public class GroupChatManagerLiveRoomKit extends ChatManagerLiveRoomKit {
    public interface GroupNotifyHandler {
        void onGroupForceExit();

        void onGroupNameChanged(String newName);

        void onApplied(int size);
    }

    private static GroupChatManagerLiveRoomKit sInstance;

    private GroupInfo mCurrentChatInfo;
    private GroupNotifyHandler mGroupHandler;

    public static synchronized GroupChatManagerLiveRoomKit getInstance() {
        if (sInstance == null) {
            sInstance = new GroupChatManagerLiveRoomKit();
        }
        return sInstance;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    /**
     * A ChatInfo that is no GroupInfo is copied into one.
     */
    @Override
    public void setCurrentChatInfo(ChatInfo info) {
        super.setCurrentChatInfo(info);
        // A null value or an existing GroupInfo is stored as it is. Any other ChatInfo becomes a
        // new GroupInfo that carries only its id, name and group type, so its other fields are not
        // kept in this copy.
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
