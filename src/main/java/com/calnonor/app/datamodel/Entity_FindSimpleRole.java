/*
 * Carries a role's sex code, name and avatar role id between Android components by flattening them
 * into a Parcel. The Parcel constructor and writeToParcel handle the three fields in the same
 * order, an int, a String and then a long, because a Parcel stores values by position with no
 * field names. CREATOR is how the platform rebuilds instances, and the no-argument constructor
 * with the setters builds them directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 简单的role
 */

public class Entity_FindSimpleRole implements Parcelable{
    private int sex;
    private String name;
    private  long avatarRoleId;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so a new field must go
     * at the same position in both methods.
     */
    protected Entity_FindSimpleRole(Parcel in) {
        sex = in.readInt();
        name = in.readString();
        avatarRoleId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sex);
        dest.writeString(name);
        dest.writeLong(avatarRoleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_FindSimpleRole> CREATOR = new Creator<Entity_FindSimpleRole>() {
        @Override
        public Entity_FindSimpleRole createFromParcel(Parcel in) {
            return new Entity_FindSimpleRole(in);
        }

        @Override
        public Entity_FindSimpleRole[] newArray(int size) {
            return new Entity_FindSimpleRole[size];
        }
    };

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Entity_FindSimpleRole() {
    }
}
