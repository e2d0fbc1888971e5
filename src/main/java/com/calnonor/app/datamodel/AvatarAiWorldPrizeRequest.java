/*
 * Holds five optional numeric values for a prize request and turns them into an Android Parcel and
 * back. Each field is a boxed type, so null is a legal value. A marker before each value keeps
 * null distinct from zero across the round trip. The parcel constructor must read the fields in
 * exactly the order that writeToParcel writes them. CREATOR hands that constructor to the
 * framework, and the getters and setters only hold values between the two steps.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldPrizeRequest implements Parcelable
{
    /**
     * Nullable. No range check is made anywhere here, so any int or null is stored and parcelled
     * as given.
     */
    private Integer opFlag;

    private Long avatarAiWorldPrizeId;

    private Integer prizeType;

    private Integer prizeNum;

    private Long relationId;

    public AvatarAiWorldPrizeRequest(){

    }

    /**
     * Rebuilds an object from a parcel that writeToParcel produced. For each field, a marker of 0
     * means null and nothing more is read for that field. Any other marker means the value
     * follows. Reordering one field here but not in writeToParcel shifts every later read, for
     * example reading a long where an int was written.
     */
    protected AvatarAiWorldPrizeRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldPrizeId = null;
        } else {
            avatarAiWorldPrizeId = in.readLong();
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
     * Writes each field in declaration order, as a marker followed by the value. Example:
     * opFlag=2, id=null, prizeType=1, prizeNum=null, relationId=7 writes 1,2 then 0 then 1,1 then
     * 0 then 1,7. On reading, the 0 for the id makes the reader go straight to prizeType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldPrizeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldPrizeId);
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
     * Returns 0 because no field writes a file descriptor into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static field by name to recreate objects, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<AvatarAiWorldPrizeRequest> CREATOR = new Creator<AvatarAiWorldPrizeRequest>() {
        @Override
        public AvatarAiWorldPrizeRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldPrizeRequest(in);
        }

        @Override
        public AvatarAiWorldPrizeRequest[] newArray(int size) {
            return new AvatarAiWorldPrizeRequest[size];
        }
    };

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldPrizeId() {
        return avatarAiWorldPrizeId;
    }

    public void setAvatarAiWorldPrizeId(Long avatarAiWorldPrizeId) {
        this.avatarAiWorldPrizeId = avatarAiWorldPrizeId;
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
