/*
 * Moves one record of ids, two strings and a status across an Android Parcel. Every numeric field
 * is boxed and may be null, so writeToParcel puts a 0/1 presence byte before each one. The Parcel
 * constructor reads that byte to decide whether a long or int follows. Strings go through
 * writeString/readString, which carry null on their own. Both methods must keep the same field
 * order, since the stream holds no field names.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AiWorldInstanceList implements Parcelable {

    /**
     * The boxed types let a missing value stay null instead of turning into 0; the getters may
     * therefore return null, and callers that unbox them must check first.
     */
    private Long avatarAiWorldInstanceId;

    private Long avatarAiWorldMapSubId;

    private String instanceName;

    private String aiPrompt;

    private Long npc1;

    private Long npc2;

    private Integer bizStatus;

    public AiWorldInstanceList() {
    }

    /**
     * Reads five presence-byte fields and two strings in the order writeToParcel emits them: the
     * two ids, instanceName, aiPrompt, npc1, npc2, then bizStatus.
     */
    protected AiWorldInstanceList(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldInstanceId = null;
        } else {
            avatarAiWorldInstanceId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        instanceName = in.readString();
        aiPrompt = in.readString();
        if (in.readByte() == 0) {
            npc1 = null;
        } else {
            npc1 = in.readLong();
        }
        if (in.readByte() == 0) {
            npc2 = null;
        } else {
            npc2 = in.readLong();
        }
        // bizStatus is an Integer, so a set byte is followed by readInt rather than readLong;
        // mixing the two would misread it and shift whatever the Parcel holds after this object.
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with the instance id set to 7 and the sub id null, the stream starts with 1, 7,
        // then a lone 0 before instanceName.
        if (avatarAiWorldInstanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(instanceName);
        dest.writeString(aiPrompt);
        if (npc1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc1);
        }
        if (npc2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc2);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiWorldInstanceList> CREATOR = new Creator<AiWorldInstanceList>() {
        @Override
        public AiWorldInstanceList createFromParcel(Parcel in) {
            return new AiWorldInstanceList(in);
        }

        @Override
        public AiWorldInstanceList[] newArray(int size) {
            return new AiWorldInstanceList[size];
        }
    };

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getAiPrompt() {
        return aiPrompt;
    }

    public void setAiPrompt(String aiPrompt) {
        this.aiPrompt = aiPrompt;
    }

    public Long getNpc1() {
        return npc1;
    }

    public void setNpc1(Long npc1) {
        this.npc1 = npc1;
    }

    public Long getNpc2() {
        return npc2;
    }

    public void setNpc2(Long npc2) {
        this.npc2 = npc2;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }
}
