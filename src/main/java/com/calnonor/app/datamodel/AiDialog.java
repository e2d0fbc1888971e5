/*
 * Carries one AI dialog line: role, type, text, reply type, history id, a focus flag and a head
 * image URL. It is Parcelable, and the constructor reads exactly what writeToParcel writes, in the
 * same order. Flag bytes come before the two boxed numbers, and the boolean is packed into one
 * byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ai 具体对话数据
 */
public class AiDialog implements Parcelable {
    private String role;//角色
    private String type;//类型
    private String chatContent;//聊天内容
    private Integer recordType;//回复类型
    private Long avatarAiChatHistoryId;//助手对话历史Id
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean isOnFocus;//焦点
    private String headUrl;//头像地址

    protected AiDialog(Parcel in) {
        role = in.readString();
        type = in.readString();
        chatContent = in.readString();
        if (in.readByte() == 0) {
            recordType = null;
        } else {
            recordType = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiChatHistoryId = null;
        } else {
            avatarAiChatHistoryId = in.readLong();
        }
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0 here.
        isOnFocus = in.readByte() != 0;
        headUrl = in.readString();
    }

    public static final Creator<AiDialog> CREATOR = new Creator<AiDialog>() {
        @Override
        public AiDialog createFromParcel(Parcel in) {
            return new AiDialog(in);
        }

        @Override
        public AiDialog[] newArray(int size) {
            return new AiDialog[size];
        }
    };

    /**
     * Leaves recordType and avatarAiChatHistoryId null and isOnFocus false until they are set.
     */
    public AiDialog() {
    }

    /**
     * The order written here is the layout: three strings, recordType flag and value, history id
     * flag and value, the focus byte, then headUrl.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(role);
        dest.writeString(type);
        dest.writeString(chatContent);
        if (recordType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordType);
        }
        // Example: an id of 42 goes out as flag 1 followed by the long 42; a null id goes out as
        // flag 0 alone.
        if (avatarAiChatHistoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiChatHistoryId);
        }
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeString(headUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public Long getAvatarAiChatHistoryId() {
        return avatarAiChatHistoryId;
    }

    public void setAvatarAiChatHistoryId(Long avatarAiChatHistoryId) {
        this.avatarAiChatHistoryId = avatarAiChatHistoryId;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
