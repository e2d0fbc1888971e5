/*
 * Holds one role record: two strings, two int codes, a boolean, an optional Long id and an
 * optional Integer flag, and lets Android copy it through a Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so both must change together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_AvatarDramaRole implements Parcelable {

    private String roleDetail;
    private String roleName;
    private int sex;
    private int suitType;
    private boolean isAdd;

    private Long avatarDramaRoleId;
    private Integer flag;




    public Entity_AvatarDramaRole() {

    }


    /**
     * Rebuilds an instance from a Parcel, which stores values by position and has no field names.
     * For avatarDramaRoleId and flag a marker byte comes first: 0 means null with nothing
     * following, and any other byte means a long or int follows.
     */
    protected Entity_AvatarDramaRole(Parcel in) {
        roleDetail = in.readString();
        roleName = in.readString();
        sex = in.readInt();
        suitType = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        isAdd = in.readByte() != 0;
        if (in.readByte() == 0) {
            avatarDramaRoleId = null;
        } else {
            avatarDramaRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            flag = null;
        } else {
            flag = in.readInt();
        }
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Entity_AvatarDramaRole> CREATOR = new Creator<Entity_AvatarDramaRole>() {
        @Override
        public Entity_AvatarDramaRole createFromParcel(Parcel in) {
            return new Entity_AvatarDramaRole(in);
        }

        @Override
        public Entity_AvatarDramaRole[] newArray(int size) {
            return new Entity_AvatarDramaRole[size];
        }
    };

    public String getRoleDetail() {
        return roleDetail;
    }

    public void setRoleDetail(String roleDetail) {
        this.roleDetail = roleDetail;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public Long getAvatarDramaRoleId() {
        return avatarDramaRoleId;
    }

    public void setAvatarDramaRoleId(Long avatarDramaRoleId) {
        this.avatarDramaRoleId = avatarDramaRoleId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleDetail);
        dest.writeString(roleName);
        dest.writeInt(sex);
        dest.writeInt(suitType);
        dest.writeByte((byte) (isAdd ? 1 : 0));
        // Example: a null id writes only byte 0, so the next byte read is flag's marker; id 42
        // writes byte 1 and then the long 42.
        if (avatarDramaRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaRoleId);
        }
        if (flag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(flag);
        }
    }
}
