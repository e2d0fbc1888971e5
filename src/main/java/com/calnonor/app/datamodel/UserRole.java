/*
 * Head image and role id pair that Android can carry in a Parcel, rebuilt through CREATOR and the
 * protected Parcel constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRole implements Parcelable {

    private String headImg;
    /**
     * A String here, whereas Play_Role keeps its roleId as a long, so callers moving ids between
     * the two must convert.
     */
    private String roleId;

    public UserRole() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Reads headImg then roleId, the order writeToParcel uses; both are strings, so swapping the
     * order would silently exchange them rather than fail.
     */
    protected UserRole(Parcel in) {
        headImg = in.readString();
        roleId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImg);
        dest.writeString(roleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRole> CREATOR = new Creator<UserRole>() {
        @Override
        public UserRole createFromParcel(Parcel in) {
            return new UserRole(in);
        }

        @Override
        public UserRole[] newArray(int size) {
            return new UserRole[size];
        }
    };
}
