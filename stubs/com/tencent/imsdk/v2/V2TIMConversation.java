// Stand-in for the Tencent IM SDK's V2TIMConversation (in-process IM, see V2TIMManager).
// It also holds the conversation's messages, oldest first. A one-to-one conversation is named by the peer's
// nickname once the peer set one (setSelfInfo), else by the peer's id.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    String groupType;
    int unreadCount;
    String draftText;
    long draftTimestamp;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(int type, String peer) {
        this.type = type;
        if (type == V2TIM_GROUP) {
            groupID = peer;
            conversationID = GROUP_PREFIX + peer;
        } else {
            userID = peer;
            conversationID = C2C_PREFIX + peer;
        }
        showName = peer;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        V2TIMUserFullInfo peer = type == V2TIM_C2C ? V2TIMManager.getInstance().profile(userID) : null;
        return peer != null && !TextUtils.isEmpty(peer.nickName) ? peer.nickName : showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }
}
