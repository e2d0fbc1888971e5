/*
 * Holds one user's profile for passing between Android components as a Parcelable: three strings,
 * two int codes and a long id. The Parcel constructor reads the six fields in the same order
 * writeToParcel writes them, and CREATOR calls that constructor, so the two must be changed
 * together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_VideoUser implements Parcelable {

    private int gender;
    private String nickName;
    private int roleType;
    private String userHeadImg;
    private long userId;
    private String userName;

    /**
     * Used when building an instance by hand; all fields start at null or zero.
     */
    public Entity_VideoUser() {
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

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

    /**
     * Order matches writeToParcel: int, string, int, string, long, string; swapping gender and
     * roleType on one side only would silently exchange their values since both are ints.
     */
    protected Entity_VideoUser(Parcel in) {
        gender = in.readInt();
        nickName = in.readString();
        roleType = in.readInt();
        userHeadImg = in.readString();
        userId = in.readLong();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gender);
        dest.writeString(nickName);
        dest.writeInt(roleType);
        dest.writeString(userHeadImg);
        dest.writeLong(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<Entity_VideoUser> CREATOR = new Creator<Entity_VideoUser>() {
        @Override
        public Entity_VideoUser createFromParcel(Parcel in) {
            return new Entity_VideoUser(in);
        }

        @Override
        public Entity_VideoUser[] newArray(int size) {
            return new Entity_VideoUser[size];
        }
    };
}
