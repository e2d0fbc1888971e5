/*
 * Holds one name entry for a user: the owning user id, the name text, and two integer codes for
 * its type and status. It travels through an Android Parcel, where the constructor reads long,
 * string, int, int in the same order writeToParcel writes them. Entity_User rebuilds its name list
 * through this class's CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity_UserName_DB
 * <p>
 * 承装用户名信息
 */
public class Entity_UserName_DB implements Parcelable {

    private long userId;
    private String userName;
    private int nameType;
    private int nameStatus;

    public Entity_UserName_DB(){}

    /**
     * The read order must match writeToParcel exactly; swapping the two int reads would silently
     * exchange type and status.
     */
    protected Entity_UserName_DB(Parcel in) {
        userId = in.readLong();
        userName = in.readString();
        nameType = in.readInt();
        nameStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeInt(nameType);
        dest.writeInt(nameStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to createTypedArrayList by Entity_User to rebuild each element of its name list.
     */
    public static final Creator<Entity_UserName_DB> CREATOR = new Creator<Entity_UserName_DB>() {
        @Override
        public Entity_UserName_DB createFromParcel(Parcel in) {
            return new Entity_UserName_DB(in);
        }

        @Override
        public Entity_UserName_DB[] newArray(int size) {
            return new Entity_UserName_DB[size];
        }
    };

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getNameType() {
        return nameType;
    }

    public void setNameType(int nameType) {
        this.nameType = nameType;
    }

    public int getNameStatus() {
        return nameStatus;
    }

    public void setNameStatus(int nameStatus) {
        this.nameStatus = nameStatus;
    }
}
