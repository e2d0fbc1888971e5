// Stand-in for TUIKit's ChatInfo (not served): which chat a chat screen shows; a plain serialisable bean.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {
    private String chatName;
    private int type = V2TIMConversation.V2TIM_C2C;
    private String id;
    private String groupType;
    private String draft;
    private List<V2TIMGroupAtInfo> atInfoList;
    /** The message to open the chat at; the SDK's message is not serialisable, so it stays in this process. */
    private transient V2TIMMessage locateTimMessage;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /** The text left unsent when the chat was last closed. */
    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public V2TIMMessage getLocateTimMessage() {
        return locateTimMessage;
    }

    @Override
    public String toString() {
        return "ChatInfo{chatName=" + chatName + ", type=" + type + ", id=" + id + ", groupType=" + groupType + "}";
    }
}
