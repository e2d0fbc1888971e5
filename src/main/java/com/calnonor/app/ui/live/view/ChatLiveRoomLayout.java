/*
 * A chat layout for a live room that picks its chat manager from the conversation type and reacts
 * to group events. setChatInfo records whether the conversation is one-to-one (type 1) and, only
 * then, points the one-to-one manager at it; for every type it registers this view as group
 * handler, builds a GroupInfo copy that replaces mChatInfo, loads messages and fetches the last
 * message for a "group_"-prefixed id. getChatManager returns the manager that matches the stored
 * type. The group callbacks finish the host activity, update the title or show the join-request
 * count.
 */
package com.calnonor.app.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.liveroom.AbsLiveRoomChatLayout;
import com.tencent.qcloud.tim.uikit.liveroom.C2CChatManagerLiveRoomKit;
import com.tencent.qcloud.tim.uikit.liveroom.ChatManagerLiveRoomKit;
import com.tencent.qcloud.tim.uikit.liveroom.GroupChatManagerLiveRoomKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.calnonor.app.R;

public class ChatLiveRoomLayout extends AbsLiveRoomChatLayout implements GroupChatManagerLiveRoomKit.GroupNotifyHandler {

    private C2CChatManagerLiveRoomKit mC2CChatManager;
    private GroupChatManagerLiveRoomKit mGroupChatManager;
    private GroupInfo mGroupInfo;
    private boolean isGroup = false;

    public ChatLiveRoomLayout(Context context) {
        super(context);
    }

    public ChatLiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLiveRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        // Assigned before the null check, so passing null still clears the stored info.
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        // 1: one-to-one conversation
        isGroup = chatInfo.getType() != 1;
        if (!isGroup) {
            mC2CChatManager = C2CChatManagerLiveRoomKit.getInstance();
            mC2CChatManager.setCurrentChatInfo(chatInfo);
        }
        // The group manager is configured for one-to-one chats too, so group callbacks stay bound
        // to this view for any type.
        mGroupChatManager = GroupChatManagerLiveRoomKit.getInstance();
        // 绑定群事件
        mGroupChatManager.setGroupHandler(this);
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(chatInfo.getId());
        groupInfo.setChatName(chatInfo.getChatName());
        groupInfo.setGroupType(chatInfo.getGroupType());
        //初始化群聊配置
        mGroupChatManager.setCurrentChatInfo(groupInfo);
        mGroupInfo = groupInfo;
        // From here on mChatInfo is the GroupInfo copy, not the object passed in.
        mChatInfo = mGroupInfo;

        loadChatMessages(chatInfo.getLocateTimMessage(), chatInfo.getLocateTimMessage() == null ? 0 : 2);
        // A chat id "abc" is looked up as "group_abc".
        getConversationLastMessage("group_" + chatInfo.getId());
    }

    @Override
    public ChatManagerLiveRoomKit getChatManager() {
        if (isGroup) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }

    @Override
    public void onGroupForceExit() {
        // When the context is not an Activity, a forced exit does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onGroupNameChanged(String newName) {
        getTitleBar().setTitle(newName, ITitleBarLayout.POSITION.MIDDLE);
    }

    @Override
    public void onApplied(int size) {
        // A count of 0 hides the join-request banner; a count of 3 fills group_apply_tips with 3
        // and shows it.
        if (size == 0) {
            mGroupApplyLayout.setVisibility(GONE);
        } else {
            mGroupApplyLayout.getContent().setText(getContext().getString(R.string.group_apply_tips, size));
            mGroupApplyLayout.setVisibility(VISIBLE);
        }
    }
}
