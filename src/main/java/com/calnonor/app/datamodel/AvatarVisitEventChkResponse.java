/*
 * Holds a lock flag and the id and name of a preceding event, and passes them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel use one fixed order,
 * lockFlag, preEventId, preEventName, because a Parcel stores values by position. The two boxed
 * numbers each travel as a presence byte, followed by the value only when it is non-null. The
 * string relies on writeString, which encodes null itself.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarVisitEventChkResponse implements Parcelable {
    private Integer lockFlag;
    private Long preEventId;
    private String preEventName;

    public AvatarVisitEventChkResponse() {
    }

    /**
     * A flag byte of 0 leaves the field null and reads nothing more for it. So lockFlag = null
     * followed by preEventId = 7 reads byte 0, then byte 1, then long 7.
     */
    protected AvatarVisitEventChkResponse(Parcel in) {
        if (in.readByte() == 0) {
            lockFlag = null;
        } else {
            lockFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            preEventId = null;
        } else {
            preEventId = in.readLong();
        }
        preEventName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (lockFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lockFlag);
        }
        if (preEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(preEventId);
        }
        dest.writeString(preEventName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point: createFromParcel defers to the constructor above, and newArray
     * returns a typed array filled with nulls.
     */
    public static final Creator<AvatarVisitEventChkResponse> CREATOR = new Creator<AvatarVisitEventChkResponse>() {
        @Override
        public AvatarVisitEventChkResponse createFromParcel(Parcel in) {
            return new AvatarVisitEventChkResponse(in);
        }

        @Override
        public AvatarVisitEventChkResponse[] newArray(int size) {
            return new AvatarVisitEventChkResponse[size];
        }
    };

    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public Long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }
}
