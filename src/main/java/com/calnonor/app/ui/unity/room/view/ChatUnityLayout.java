/*
 * Chat screen layout that binds one conversation to the script-kit chat managers and reacts to
 * group events. setChatInfo must run first: it decides single versus group chat from the chat
 * type, registers this layout as the group manager's handler, loads the messages and requests the
 * conversation's last message. getChatManager then returns the manager that matches that decision.
 * The three handler callbacks close the screen, change the title or show the number of pending
 * join requests.
 */
package com.calnonor.app.ui.unity.room.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.script.AbsScriptChatLayout;
import com.tencent.qcloud.tim.uikit.script.C2CChatManagerScriptKit;
import com.tencent.qcloud.tim.uikit.script.ChatManagerScriptKit;
import com.tencent.qcloud.tim.uikit.script.GroupChatManagerScriptKit;
import com.calnonor.app.R;

/**
 * 聊天界面
 */
public class ChatUnityLayout extends AbsScriptChatLayout implements GroupChatManagerScriptKit.GroupNotifyHandler {
    /**
     * True for every chat type other than 1, and decides which manager getChatManager returns; it
     * stays false until setChatInfo receives a non-null info.
     */
    private boolean isGroup = false;
    private GroupInfo mGroupInfo;

    /**
     * Created only for single chats, so it stays null while a group chat is shown.
     */
    private C2CChatManagerScriptKit mC2CChatManager;
    private GroupChatManagerScriptKit mGroupChatManager;


    public ChatUnityLayout(Context context) {
        super(context);
    }

    public ChatUnityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatUnityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        // The parent receives the info before the null check, so a null info still reaches it;
        // this layout then does nothing more.
        super.setChatInfo(chatInfo);
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        // 类型 1 为单聊
        isGroup = chatInfo.getType() != 1;
        if (!isGroup) {
            mC2CChatManager = C2CChatManagerScriptKit.getInstance();
            mC2CChatManager.setCurrentChatInfo(chatInfo);
        }

        // The group manager and its handler are registered for every chat type, not only for
        // groups.
        mGroupChatManager = GroupChatManagerScriptKit.getInstance();
        mGroupChatManager.setGroupHandler(this);
        // A GroupInfo copied from the id, name and group type of the chat info becomes the group
        // manager's current chat and is kept in both fields below.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(chatInfo.getId());
        groupInfo.setChatName(chatInfo.getChatName());
        groupInfo.setGroupType(chatInfo.getGroupType());
        mGroupChatManager.setCurrentChatInfo(groupInfo);
        mGroupInfo = groupInfo;
        mChatInfo = groupInfo;
        // 有定位消息时以模式 2 加载，否则为 0
        loadChatMessages(chatInfo.getLocateTimMessage(), chatInfo.getLocateTimMessage()!=null?2:0);
        getConversationLastMessage("group_"+chatInfo.getId());
    }

    @Override
    public ChatManagerScriptKit getChatManager() {
        // Before setChatInfo has run, isGroup is false and mC2CChatManager is null, so null is
        // returned.
        if (isGroup) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }

    /**
     * Only an Activity context can be finished; with any other context the screen stays open.
     */
    @Override
    public void onGroupForceExit() {
        //被强制退出群组，关闭界面
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).finish();
        }
    }

    @Override
    public void onGroupNameChanged(String newName) {
        //群组名称变更，更新标题
        getTitleBar().setTitle(newName,ITitleBarLayout.POSITION.MIDDLE);
    }

    /**
     * For example, size 3 fills the group_apply_tips string with 3 and shows the bar; size 0 hides
     * it.
     */
    @Override
    public void onApplied(int size) {
        //显示加群申请数量
        if (size == 0) {
            mGroupApplyLayout.setVisibility(GONE);
        } else {
            mGroupApplyLayout.getContent().setText(getContext().getString(R.string.group_apply_tips, size));
            mGroupApplyLayout.setVisibility(VISIBLE);
        }
    }
}
