/*
 * Holds one assistant recall entry, with two ids, content text, a name and a head URL, and lets
 * Android pass it inside a Parcel. Each nullable Long is written as a presence byte: 0 alone for
 * null, or 1 followed by the long. The reading constructor must read fields in exactly the order
 * writeToParcel writes them, or every later field is read wrongly.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class AiChatRecallAssistantResponse implements Parcelable {

    private Long tnpsPushRecordNewestId;
    private Long avatarRoleId;
    private String content;
    private String vcName;
    private String vcHeadUrl;


    public AiChatRecallAssistantResponse() {
    }

    /**
     * Reads the two flagged ids first, then content, vcName and vcHeadUrl, matching the write
     * order.
     */
    protected AiChatRecallAssistantResponse(Parcel in) {
        if (in.readByte() == 0) {
            tnpsPushRecordNewestId = null;
        } else {
            tnpsPushRecordNewestId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        content = in.readString();
        vcName = in.readString();
        vcHeadUrl = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AiChatRecallAssistantResponse> CREATOR = new Creator<AiChatRecallAssistantResponse>() {
        @Override
        public AiChatRecallAssistantResponse createFromParcel(Parcel in) {
            return new AiChatRecallAssistantResponse(in);
        }

        @Override
        public AiChatRecallAssistantResponse[] newArray(int size) {
            return new AiChatRecallAssistantResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only the byte 0, and an id of 42 writes the byte 1 and then the long
        // 42.
        if (tnpsPushRecordNewestId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(tnpsPushRecordNewestId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(content);
        dest.writeString(vcName);
        dest.writeString(vcHeadUrl);
    }

    public Long getTnpsPushRecordNewestId() {
        return tnpsPushRecordNewestId;
    }

    public void setTnpsPushRecordNewestId(Long tnpsPushRecordNewestId) {
        this.tnpsPushRecordNewestId = tnpsPushRecordNewestId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getVcHeadUrl() {
        return vcHeadUrl;
    }

    public void setVcHeadUrl(String vcHeadUrl) {
        this.vcHeadUrl = vcHeadUrl;
    }
}
