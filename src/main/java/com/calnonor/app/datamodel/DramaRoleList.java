/*
 * Carries a nullable role id and a notice string, and moves them across Android Parcel boundaries;
 * the Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class DramaRoleList implements Parcelable{

    private Long roleId;
    private String missionNotice;
    public DramaRoleList() {
    }


    protected DramaRoleList(Parcel in) {
        // A flag byte of 0 marks a null roleId and no long follows it, so the next read goes
        // straight to the string.
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        missionNotice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            // Flag 1 and then the long: for roleId 7 the parcel holds 1, 7, then missionNotice.
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        dest.writeString(missionNotice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The system calls createFromParcel to rebuild an instance and newArray to size typed arrays.
     */
    public static final Creator<DramaRoleList> CREATOR = new Creator<DramaRoleList>() {
        @Override
        public DramaRoleList createFromParcel(Parcel in) {
            return new DramaRoleList(in);
        }

        @Override
        public DramaRoleList[] newArray(int size) {
            return new DramaRoleList[size];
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
