/*
 * Holds one task completion condition: its ids, a type code, a target count and a related id, with
 * an opFlag number alongside. All six fields are boxed numbers, and writeToParcel and the Parcel
 * constructor treat each one the same way, in the fixed order opFlag, complete id, task id,
 * complateType, completeNum, relationId. A presence byte of 0 marks null; a 1 is followed by the
 * int or long. Instances are rebuilt through CREATOR, which lets AvatarAiWorldTaskAllResponse
 * parcel a typed list of them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AI世界任务完成条件解析对象
 */
public class AvatarAiWorldTaskComplateRequest implements Parcelable {
    private Integer opFlag;
    private Long avatarAiWorldTaskCompleteId;

    private Long avatarAiWorldTaskId;

    private Integer complateType;

    private Integer completeNum;

    private Long relationId;

    /**
     * Leaves all fields null; nothing is defaulted.
     */
    public AvatarAiWorldTaskComplateRequest() {
    }

    /**
     * Mirrors writeToParcel field by field; a new field must be added at the same position in both
     * methods, or every later field is misread.
     */
    protected AvatarAiWorldTaskComplateRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskCompleteId = null;
        } else {
            avatarAiWorldTaskCompleteId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskId = null;
        } else {
            avatarAiWorldTaskId = in.readLong();
        }
        // Reading 0 here means complateType was null and the next byte is completeNum's presence
        // flag, not an int.
        if (in.readByte() == 0) {
            complateType = null;
        } else {
            complateType = in.readInt();
        }
        if (in.readByte() == 0) {
            completeNum = null;
        } else {
            completeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readLong();
        }
    }

    /**
     * AvatarAiWorldTaskAllResponse passes this to Parcel.createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<AvatarAiWorldTaskComplateRequest> CREATOR = new Creator<AvatarAiWorldTaskComplateRequest>() {
        @Override
        public AvatarAiWorldTaskComplateRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskComplateRequest(in);
        }

        @Override
        public AvatarAiWorldTaskComplateRequest[] newArray(int size) {
            return new AvatarAiWorldTaskComplateRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With every field set the record carries six presence flags plus three ints (opFlag,
        // complateType, completeNum) and three longs (the two ids and relationId); with all fields
        // null only the six flags are written.
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldTaskCompleteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskCompleteId);
        }
        if (avatarAiWorldTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskId);
        }
        if (complateType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(complateType);
        }
        if (completeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(completeNum);
        }
        // relationId is written last and must stay last in the Parcel constructor too.
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(relationId);
        }
    }


    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldTaskCompleteId() {
        return avatarAiWorldTaskCompleteId;
    }

    public void setAvatarAiWorldTaskCompleteId(Long avatarAiWorldTaskCompleteId) {
        this.avatarAiWorldTaskCompleteId = avatarAiWorldTaskCompleteId;
    }

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }

    public Integer getComplateType() {
        return complateType;
    }

    public void setComplateType(Integer complateType) {
        this.complateType = complateType;
    }

    public Integer getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(Integer completeNum) {
        this.completeNum = completeNum;
    }

    public Long getRelationId() {
        return relationId;
    }

    /**
     * Null is accepted and is parcelled as a presence byte of 0.
     */
    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
}
