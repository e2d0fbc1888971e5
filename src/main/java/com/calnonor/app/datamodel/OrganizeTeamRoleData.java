/*
 * Holds five role values and flattens them into a Parcel so the object can pass between Android
 * components. writeToParcel writes the four strings and then the int in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganizeTeamRoleData implements Parcelable {
    private String avatarRoleId;
    private String suitType;
    private String roleGender;
    private String roleAvatarData;
    private int roleType;

    public OrganizeTeamRoleData(){}

    /**
     * Must stay in step with writeToParcel, because the four readString calls and the readInt
     * mirror the writes one to one. A null string written by writeString comes back as null.
     */
    protected OrganizeTeamRoleData(Parcel in) {
        avatarRoleId = in.readString();
        suitType = in.readString();
        roleGender = in.readString();
        roleAvatarData = in.readString();
        roleType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarRoleId);
        dest.writeString(suitType);
        dest.writeString(roleGender);
        dest.writeString(roleAvatarData);
        dest.writeInt(roleType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparceling, and it hands each Parcel to the Parcel
     * constructor.
     */
    public static final Creator<OrganizeTeamRoleData> CREATOR = new Creator<OrganizeTeamRoleData>() {
        @Override
        public OrganizeTeamRoleData createFromParcel(Parcel in) {
            return new OrganizeTeamRoleData(in);
        }

        @Override
        public OrganizeTeamRoleData[] newArray(int size) {
            return new OrganizeTeamRoleData[size];
        }
    };

    public String getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(String avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getSuitType() {
        return suitType;
    }

    public void setSuitType(String suitType) {
        this.suitType = suitType;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
