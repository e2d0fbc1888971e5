/*
 * Chat view for script chats that picks a one-to-one or group chat manager from the conversation
 * type and loads its messages. setChatInfo must run before getChatManager is used, since it sets
 * isGroup and both managers. The group callbacks then close the activity, retitle the bar or
 * toggle the join-request banner.
 */
package com.calnonor.app.ui.piascript.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.script.AbsScriptChatLayout;
import com.tencent.qcloud.tim.uikit.script.C2CChatManagerScriptKit;
import com.tencent.qcloud.tim.uikit.script.ChatManagerScriptKit;
import com.tencent.qcloud.tim.uikit.script.GroupChatManagerScriptKit;
import com.calnonor.app.R;

public class ChatScriptLayout extends AbsScriptChatLayout implements GroupChatManagerScriptKit.GroupNotifyHandler {

    private boolean isGroup = false;
    private GroupInfo mGroupInfo;

    private GroupChatManagerScriptKit mGroupChatManager;
    private C2CChatManagerScriptKit mC2CChatManager;

    public ChatScriptLayout(Context context) {
        super(context);
    }

    public ChatScriptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatScriptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        this.mChatInfo = chatInfo;

        if (null == chatInfo) {
            return;
        }

        // Any type other than V2TIM_C2C counts as a group.
        this.isGroup = chatInfo.getType() != V2TIMConversation.V2TIM_C2C;
        if (!isGroup) {
            mC2CChatManager = C2CChatManagerScriptKit.getInstance();
            mC2CChatManager.setCurrentChatInfo(chatInfo);
        }
        // The group manager gets this view as its handler for both chat kinds, while the
        // one-to-one manager is set up only for C2C chats.
        mGroupChatManager = GroupChatManagerScriptKit.getInstance();
        mGroupChatManager.setGroupHandler(this);
        GroupInfo mGroupInfo = new GroupInfo();
        mGroupInfo.setId(chatInfo.getId());
        mGroupInfo.setChatName(chatInfo.getChatName());
        mGroupInfo.setGroupType(chatInfo.getGroupType());
        mGroupChatManager.setCurrentChatInfo(mGroupInfo);
        this.mGroupInfo = mGroupInfo;
        // From here mChatInfo is the GroupInfo copy holding id, name and group type, replacing the
        // object assigned above.
        mChatInfo = this.mGroupInfo;

        // A locate message selects load mode 2; without one, mode 0 is used.
        if (chatInfo.getLocateTimMessage() != null) {
            loadChatMessages(chatInfo.getLocateTimMessage(), 2);
        } else {
            loadChatMessages(chatInfo.getLocateTimMessage(), 0);
        }
        // The last-message lookup prefixes the id with "group_" for groups and "c2c_" otherwise.
        // For example, group id "123" gives "group_123".
        String chatId=(isGroup ? "group_" : "c2c_")+chatInfo.getId();
        getConversationLastMessage(chatId);
    }

    @Override
    public ChatManagerScriptKit getChatManager() {
        // Until setChatInfo has run with a non-null chat, both managers are null and so is the
        // result.
        if (isGroup) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }

    @Override
    public void onGroupForceExit() {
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
        // A count of 0 hides the banner; any other count, e.g. 3, is formatted into the
        // group_apply_tips text and the banner is shown.
        if (size == 0) {
            mGroupApplyLayout.setVisibility(GONE);
        } else {
            mGroupApplyLayout.getContent().setText(getContext().getString(R.string.group_apply_tips, size));
            mGroupApplyLayout.setVisibility(VISIBLE);
        }
    }
}
