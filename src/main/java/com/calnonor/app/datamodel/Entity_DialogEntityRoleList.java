/*
 * Describes a role taking part in a dialog and makes it Parcelable: its sex, an avatar data
 * string, a role id, a dialog type, a head URL and a suit type. Three fields are boxed and may be
 * null, so each one is written behind a presence byte. suitType is a plain int that defaults to 0.
 * Reading and writing follow the same field order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_DialogEntityRoleList implements Parcelable {

    private Integer sex;
    private String roleAvatarData;
    private Long avatarRoleId;
    private Integer dialogType;
    private String VcHeadUrl;
    private int suitType;

    public Entity_DialogEntityRoleList() {
    }


    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public String getVcHeadUrl() {
        return VcHeadUrl;
    }

    public void setVcHeadUrl(String vcHeadUrl) {
        VcHeadUrl = vcHeadUrl;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    /**
     * The read order is: optional sex, avatar data string, optional role id as a long, optional
     * dialog type, head URL, then suit type. A flag byte of 0 leaves the field null and consumes
     * no value for it.
     */
    protected Entity_DialogEntityRoleList(Parcel in) {
        if (in.readByte() == 0)
            sex = null;
        else
            sex = in.readInt();
        roleAvatarData = in.readString();

        if (in.readByte() == 0)
            avatarRoleId = null;
        else
            avatarRoleId = in.readLong();

        if (in.readByte() == 0)
            dialogType = null;
        else
            dialogType = in.readInt();

        VcHeadUrl = in.readString();

        suitType = in.readInt();
    }

    /**
     * The framework calls createFromParcel to rebuild a role through the Parcel constructor, and
     * newArray to size arrays of them.
     */
    public static final Creator<Entity_DialogEntityRoleList> CREATOR = new Creator<Entity_DialogEntityRoleList>() {
        @Override
        public Entity_DialogEntityRoleList createFromParcel(Parcel in) {
            return new Entity_DialogEntityRoleList(in);
        }

        @Override
        public Entity_DialogEntityRoleList[] newArray(int size) {
            return new Entity_DialogEntityRoleList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null would throw, so each boxed field is checked first. For example,
        // avatarRoleId = 42L is written as byte 1 followed by long 42, and avatarRoleId = null as
        // byte 0 alone.
        if (sex == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(roleAvatarData);

        if (avatarRoleId == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }

        if (dialogType == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        // These two unflagged fields close the stream, matching the last two reads of the
        // constructor.
        dest.writeString(VcHeadUrl);
        dest.writeInt(suitType);

    }

}
