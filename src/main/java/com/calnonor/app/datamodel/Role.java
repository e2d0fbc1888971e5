/*
 * Holds an optional avatarRoleId and three strings (head URL, name and half URL) and implements
 * Parcelable. writeToParcel sends a presence byte, the id when present, then the three strings.
 * The Parcel constructor reached through CREATOR reads them back in the same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Role implements Parcelable {

    private Long avatarRoleId;

    /***
     * 女儿纸头像
     */
    private String roleHeadUrl;

    /***
     * 女儿纸名字
     */
    private String roleName;

    /***
     * r女儿纸站立图
     */
    private String halfUrl;

    public Role() {
    }

    /**
     * The strings are read as roleHeadUrl, roleName, halfUrl. Because all three are strings, a
     * mismatched order would not fail but would swap their values.
     */
    protected Role(Parcel in) {
        // Byte 0 restores a null id without reading a long, and byte 1 is followed by the long.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        roleHeadUrl = in.readString();
        roleName = in.readString();
        halfUrl = in.readString();
    }

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel in) {
            return new Role(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    /**
     * Returns null when the id was absent, and unboxing that throws NullPointerException.
     */
    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte comes first, so a null id occupies one byte and the strings follow
        // directly.
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(roleHeadUrl);
        dest.writeString(roleName);
        dest.writeString(halfUrl);
    }
}
