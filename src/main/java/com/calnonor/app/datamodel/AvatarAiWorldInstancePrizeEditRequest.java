/*
 * Carries one edit of a prize entry on a task instance and lets Android pass it between components
 * inside a Parcel. Every field is boxed and nullable, so writeToParcel writes a presence byte (0
 * or 1) before each value, and the Parcel constructor reads the same bytes back in the same order.
 * CREATOR rebuilds instances, and AvatarAiWorldInstanceResponse uses it when it reads its prize
 * list. Any change to a field's type or position must be made in both methods together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务模型-任务实例关卡产物修改请求参数
 */
public class AvatarAiWorldInstancePrizeEditRequest implements Parcelable {
    private Integer opFlag;//操作flag
    private Long avatarAiWorldInstancePrizeId;//任务模型-任务实例-关卡实例产物id
    private Long avatarAiWorldInstanceId;//任务模型-任务实例表id
    private Integer prizeType;//产物类型
    private Integer prizeNum;//数量
    private Long relationId;//关卡实例产物类型id

    /**
     * Lets callers create an empty request and fill it through the setters; all six fields start
     * as null.
     */
    public AvatarAiWorldInstancePrizeEditRequest() {
    }

    /**
     * Follows writeToParcel step for step. A readByte of 0 leaves the field null and reads no
     * value, so the next byte belongs to the next field.
     */
    protected AvatarAiWorldInstancePrizeEditRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldInstancePrizeId = null;
        } else {
            // The prize id is a Long, unlike the effect id in the effect request, so it uses
            // readLong here and writeLong on the write side; both must change together if the type
            // changes.
            avatarAiWorldInstancePrizeId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldInstanceId = null;
        } else {
            avatarAiWorldInstanceId = in.readLong();
        }
        if (in.readByte() == 0) {
            prizeType = null;
        } else {
            prizeType = in.readInt();
        }
        if (in.readByte() == 0) {
            prizeNum = null;
        } else {
            prizeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readLong();
        }
    }

    /**
     * Must keep the name CREATOR and stay public static final so Android can find it; the response
     * class also passes it to createTypedArrayList.
     */
    public static final Creator<AvatarAiWorldInstancePrizeEditRequest> CREATOR = new Creator<AvatarAiWorldInstancePrizeEditRequest>() {
        @Override
        public AvatarAiWorldInstancePrizeEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldInstancePrizeEditRequest(in);
        }

        @Override
        public AvatarAiWorldInstancePrizeEditRequest[] newArray(int size) {
            return new AvatarAiWorldInstancePrizeEditRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldInstancePrizeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstancePrizeId);
        }
        if (avatarAiWorldInstanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceId);
        }
        if (prizeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prizeType);
        }
        if (prizeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prizeNum);
        }
        // Example: relationId = 42L writes byte 1 followed by an eight-byte long. A null
        // relationId writes byte 0 alone, so the reader consumes one byte and sets the field to
        // null.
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

    public Long getAvatarAiWorldInstancePrizeId() {
        return avatarAiWorldInstancePrizeId;
    }

    public void setAvatarAiWorldInstancePrizeId(Long avatarAiWorldInstancePrizeId) {
        this.avatarAiWorldInstancePrizeId = avatarAiWorldInstancePrizeId;
    }

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public Integer getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(Integer prizeType) {
        this.prizeType = prizeType;
    }

    public Integer getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(Integer prizeNum) {
        this.prizeNum = prizeNum;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
}
