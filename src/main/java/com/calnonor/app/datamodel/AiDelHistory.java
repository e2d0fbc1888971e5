/*
 * Holds the target of a chat-history delete, made Parcelable: the history id and a type string.
 * The nullable Long id is written as a flag byte plus the value, so a missing id round-trips as
 * null. The type string needs no flag.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 删除对话历史
 */
public class AiDelHistory  implements Parcelable {
    private Long avatarAiChatHistoryId;//对话历史
    private String type;//类型

    /**
     * Reads the flag byte first. A 0 leaves the id null and skips the long; any other value reads
     * the long that follows. type comes last, matching the write order.
     */
    protected AiDelHistory(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiChatHistoryId = null;
        } else {
            avatarAiChatHistoryId = in.readLong();
        }
        type = in.readString();
    }

    public static final Creator<AiDelHistory> CREATOR = new Creator<AiDelHistory>() {
        @Override
        public AiDelHistory createFromParcel(Parcel in) {
            return new AiDelHistory(in);
        }

        @Override
        public AiDelHistory[] newArray(int size) {
            return new AiDelHistory[size];
        }
    };

    public AiDelHistory() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiChatHistoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiChatHistoryId);
        }
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAvatarAiChatHistoryId() {
        return avatarAiChatHistoryId;
    }

    public void setAvatarAiChatHistoryId(Long avatarAiChatHistoryId) {
        this.avatarAiChatHistoryId = avatarAiChatHistoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
