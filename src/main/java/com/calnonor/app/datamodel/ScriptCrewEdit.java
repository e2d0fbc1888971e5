/*
 * Carries a nullable crew id and a nullable integer flag through Android Parcels, putting a
 * presence byte before each value so that null round-trips.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ScriptCrewEdit implements Parcelable {

    public static final Parcelable.Creator<ScriptCrewEdit> CREATOR = new Parcelable.Creator<ScriptCrewEdit>() {
        @Override
        public ScriptCrewEdit createFromParcel(Parcel source) {
            return new ScriptCrewEdit(source);
        }

        @Override
        public ScriptCrewEdit[] newArray(int size) {
            return new ScriptCrewEdit[size];
        }
    };

    private Long avatarCrewId;
    private Integer flag;

    public ScriptCrewEdit() {
    }

    /**
     * Reads avatarCrewId and then flag, the order writeToParcel uses; a 0 byte yields null and
     * skips the value read.
     */
    protected ScriptCrewEdit(Parcel in) {
        if (in.readByte() == 0) {
            avatarCrewId = null;
        } else {
            avatarCrewId = in.readLong();
        }
        if (in.readByte() == 0) {
            flag = null;
        } else {
            flag = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarCrewId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarCrewId);
        }
        if (flag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(flag);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
