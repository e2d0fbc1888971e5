/*
 * Pairs a nullable role id with a notice string and parcels them as a presence byte plus optional
 * long, followed by the string. GameDramaInfoResponseList writes and reads it as the element type
 * of its typed list.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GameSubDramaInfoRole implements Parcelable {
    private Long roleId;

    private String missionNotice;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Role id 5 is written as byte 1 then long 5, and null as byte 0 with no long, which the
        // constructor mirrors.
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.roleId);
        }
        dest.writeString(this.missionNotice);
    }

    public GameSubDramaInfoRole() {
    }

    protected GameSubDramaInfoRole(Parcel in) {
        if (in.readByte() == 0) {
            this.roleId = null;
        } else {
            this.roleId = in.readLong();
        }
        this.missionNotice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to createTypedArrayList by GameDramaInfoResponseList to rebuild each element of its
     * role list.
     */
    public static final Parcelable.Creator<GameSubDramaInfoRole> CREATOR = new Parcelable.Creator<GameSubDramaInfoRole>() {
        @Override
        public GameSubDramaInfoRole createFromParcel(Parcel source) {
            return new GameSubDramaInfoRole(source);
        }

        @Override
        public GameSubDramaInfoRole[] newArray(int size) {
            return new GameSubDramaInfoRole[size];
        }
    };

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getMissionNotice() {
        return missionNotice;
    }

    public void setMissionNotice(String missionNotice) {
        this.missionNotice = missionNotice;
    }
}
