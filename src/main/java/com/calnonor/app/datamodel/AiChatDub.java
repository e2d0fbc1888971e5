/*
 * Carries the voice clip of one AI chat record: the record id, the voice resource URL and a time
 * length kept as text. It is Parcelable. Only the Long id needs a presence byte, because
 * writeString and readString carry null for the two strings.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ai 聊天列表 音频
 */
public class AiChatDub implements Parcelable {
    private Long avatarAiChatRecordId;//Ai聊天记录ID
    private String voiceUrl;//配音资源地址
    /**
     * Kept as a String, so this class does no parsing or arithmetic on the length.
     */
    private String timeLen;//时间长度

    /**
     * Reads in the writer's order: a flag byte, then the long only if the flag is nonzero, then
     * voiceUrl, then timeLen.
     */
    protected AiChatDub(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiChatRecordId = null;
        } else {
            avatarAiChatRecordId = in.readLong();
        }
        voiceUrl = in.readString();
        timeLen = in.readString();
    }

    public static final Creator<AiChatDub> CREATOR = new Creator<AiChatDub>() {
        @Override
        public AiChatDub createFromParcel(Parcel in) {
            return new AiChatDub(in);
        }

        @Override
        public AiChatDub[] newArray(int size) {
            return new AiChatDub[size];
        }
    };

    public AiChatDub() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiChatRecordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiChatRecordId);
        }
        dest.writeString(voiceUrl);
        dest.writeString(timeLen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAvatarAiChatRecordId() {
        return avatarAiChatRecordId;
    }

    public void setAvatarAiChatRecordId(Long avatarAiChatRecordId) {
        this.avatarAiChatRecordId = avatarAiChatRecordId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }
}
