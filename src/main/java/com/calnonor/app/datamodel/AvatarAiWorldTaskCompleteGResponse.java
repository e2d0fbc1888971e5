/*
 * Holds the progress of one task completion condition: the condition's id, type, required count,
 * current count, related id and a target text. writeToParcel and the Parcel constructor walk the
 * same order, with a presence byte before each boxed number and Parcel's own string encoding for
 * taskTarget. CREATOR lets this type travel alone or inside typed lists.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AI世界任务完成条件g解析对象
 */
public class AvatarAiWorldTaskCompleteGResponse implements Parcelable {

    private Long avatarAiWorldTaskCompleteId;

    private Integer complateType;

    private Integer completeNum;

    /** 描述：当前次数*/
    private Integer currNum = 0;

    private Long relationId;

    /** 描述：当前目标*/
    private String taskTarget;

    /**
     * Leaves currNum at its initial 0 and every other field null.
     */
    public AvatarAiWorldTaskCompleteGResponse() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a presence byte of 0 means no value
     * follows for that field.
     */
    protected AvatarAiWorldTaskCompleteGResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldTaskCompleteId = null;
        } else {
            avatarAiWorldTaskCompleteId = in.readLong();
        }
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
        // Unlike the no-arg constructor, this path can leave currNum null: a presence byte of 0
        // means the sender held null, so after unparceling currNum is 0 only when 0 was sent.
        if (in.readByte() == 0) {
            currNum = null;
        } else {
            currNum = in.readInt();
        }
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readLong();
        }
        // taskTarget is last in both directions, after relationId.
        taskTarget = in.readString();
    }

    /**
     * The platform rebuilds instances and arrays through this field when unparceling.
     */
    public static final Creator<AvatarAiWorldTaskCompleteGResponse> CREATOR = new Creator<AvatarAiWorldTaskCompleteGResponse>() {
        @Override
        public AvatarAiWorldTaskCompleteGResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskCompleteGResponse(in);
        }

        @Override
        public AvatarAiWorldTaskCompleteGResponse[] newArray(int size) {
            return new AvatarAiWorldTaskCompleteGResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, completeNum 3 and currNum 1 write byte 1 and int 3, then byte 1 and int 1.
        if (avatarAiWorldTaskCompleteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskCompleteId);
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
        // currNum gets a presence byte like the other numbers, so a null set through setCurrNum is
        // carried across as null.
        if (currNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currNum);
        }
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(relationId);
        }
        dest.writeString(taskTarget);
    }

    public Long getAvatarAiWorldTaskCompleteId() {
        return avatarAiWorldTaskCompleteId;
    }

    public void setAvatarAiWorldTaskCompleteId(Long avatarAiWorldTaskCompleteId) {
        this.avatarAiWorldTaskCompleteId = avatarAiWorldTaskCompleteId;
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

    public Integer getCurrNum() {
        return currNum;
    }

    /**
     * Replaces the starting 0; null is accepted.
     */
    public void setCurrNum(Integer currNum) {
        this.currNum = currNum;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getTaskTarget() {
        return taskTarget;
    }

    public void setTaskTarget(String taskTarget) {
        this.taskTarget = taskTarget;
    }
}
