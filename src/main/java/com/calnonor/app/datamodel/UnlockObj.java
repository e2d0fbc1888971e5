/*
 * Holds unlock data: a type code, a value, a finish count and a list of object ids, parcelable as
 * one unit. Each of the three Integers goes through the Parcel as a presence byte plus an int when
 * present, and the list goes last as a string list. The reader and the writer must keep this
 * order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnlockObj implements Parcelable {
    /**
     * Boxed so that null, meaning unset, stays distinct from 0 after a parcel round trip.
     */
    private Integer unlockType;
    private Integer unlockValue;
    private Integer finishNum;
    private List<String> unlockObjIdList;

    public UnlockObj() {
    }

    protected UnlockObj(Parcel in) {
        // For unlockType 3 the stream starts with byte 1 and then int 3. For null it starts with
        // just byte 0.
        if (in.readByte() == 0) {
            unlockType = null;
        } else {
            unlockType = in.readInt();
        }
        if (in.readByte() == 0) {
            unlockValue = null;
        } else {
            unlockValue = in.readInt();
        }
        if (in.readByte() == 0) {
            finishNum = null;
        } else {
            finishNum = in.readInt();
        }
        // createStringArrayList builds a new ArrayList, or returns null when writeStringList was
        // given null. So the unparceled list is never the same instance the sender held.
        unlockObjIdList = in.createStringArrayList();
    }

    public static final Creator<UnlockObj> CREATOR = new Creator<UnlockObj>() {
        @Override
        public UnlockObj createFromParcel(Parcel in) {
            return new UnlockObj(in);
        }

        @Override
        public UnlockObj[] newArray(int size) {
            return new UnlockObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (unlockType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unlockType);
        }
        if (unlockValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unlockValue);
        }
        if (finishNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(finishNum);
        }
        dest.writeStringList(unlockObjIdList);
    }

    public Integer getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(Integer unlockType) {
        this.unlockType = unlockType;
    }

    public Integer getUnlockValue() {
        return unlockValue;
    }

    public void setUnlockValue(Integer unlockValue) {
        this.unlockValue = unlockValue;
    }

    public Integer getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Integer finishNum) {
        this.finishNum = finishNum;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getUnlockObjIdList() {
        return unlockObjIdList;
    }

    public void setUnlockObjIdList(List<String> unlockObjIdList) {
        this.unlockObjIdList = unlockObjIdList;
    }
}
