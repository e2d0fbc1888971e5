/*
 * Holds the values of a task prize entry plus an opFlag, as a Parcelable with no strings. Every
 * field is a boxed number written as a presence byte followed by the value when non-null. The
 * order is opFlag, prize id, task id, prizeType, prizeNum, relationId, and the Parcel constructor
 * reads them back in that order. The numeric fields match those of
 * AvatarAiWorldTaskPrizeGResponse, but because opFlag leads here, neither class can read the
 * other's parcel data.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldTaskPrizeRequest implements Parcelable {
    /**
     * First in the parcel, so every other field sits after its flag and value.
     */
    private Integer opFlag;

    private Long avatarAiWorldTaskPrizeId;

    private Long avatarAiWorldTaskId;

    private Integer prizeType;

    private Integer prizeNum;

    private Long relationId;

    public AvatarAiWorldTaskPrizeRequest() {
    }

    /**
     * Reads six flag-and-value pairs. A default-constructed object, with every field null, writes
     * six 0 flags and reads back as all nulls.
     */
    protected AvatarAiWorldTaskPrizeRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskPrizeId = null;
        } else {
            avatarAiWorldTaskPrizeId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldTaskId = null;
        } else {
            avatarAiWorldTaskId = in.readLong();
        }
        if (in.readByte() == 0) {
            prizeType = null;
        } else {
            // prizeType and prizeNum are ints between three longs. Each read width must match the
            // write width for the remaining fields to line up.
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
     * Ids and relationId are written as longs, and opFlag, prizeType and prizeNum as ints,
     * matching the reads in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldTaskPrizeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskPrizeId);
        }
        if (avatarAiWorldTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldTaskId);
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
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(relationId);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by name to rebuild the request. newArray allocates typed
     * arrays.
     */
    public static final Creator<AvatarAiWorldTaskPrizeRequest> CREATOR = new Creator<AvatarAiWorldTaskPrizeRequest>() {
        @Override
        public AvatarAiWorldTaskPrizeRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskPrizeRequest(in);
        }

        @Override
        public AvatarAiWorldTaskPrizeRequest[] newArray(int size) {
            return new AvatarAiWorldTaskPrizeRequest[size];
        }
    };

    /**
     * Plain accessors. What is set here is exactly what writeToParcel sends next.
     */
    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldTaskPrizeId() {
        return avatarAiWorldTaskPrizeId;
    }

    public void setAvatarAiWorldTaskPrizeId(Long avatarAiWorldTaskPrizeId) {
        this.avatarAiWorldTaskPrizeId = avatarAiWorldTaskPrizeId;
    }

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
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
