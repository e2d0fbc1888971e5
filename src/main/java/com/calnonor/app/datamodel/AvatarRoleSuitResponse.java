/*
 * Wraps an integer suit type and one string of role avatar data so they can pass through an
 * Android Parcel. writeToParcel emits a null flag byte and an optional int, then the string, and
 * the Parcel constructor reads them back in that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarRoleSuitResponse implements Parcelable {

    private Integer suitType;

    private String roleAvatarData;

    public AvatarRoleSuitResponse() {
    }

    protected AvatarRoleSuitResponse(Parcel in) {
        // Flag 0 restores null, and flag 1 means an int follows. The string is read after this, so
        // where it sits in the parcel depends on the flag.
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        roleAvatarData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        dest.writeString(roleAvatarData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarRoleSuitResponse> CREATOR = new Creator<AvatarRoleSuitResponse>() {
        @Override
        public AvatarRoleSuitResponse createFromParcel(Parcel in) {
            return new AvatarRoleSuitResponse(in);
        }

        @Override
        public AvatarRoleSuitResponse[] newArray(int size) {
            return new AvatarRoleSuitResponse[size];
        }
    };

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }
}
