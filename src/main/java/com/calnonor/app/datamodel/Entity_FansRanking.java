/*
 * Carries one fan ranking row between Android components through Parcel: a nickname, a long user
 * id, a head image URL and an int feeling value. writeToParcel writes string, long, string, int,
 * and the Parcel constructor reads them back in that same order. Swapping any two calls would
 * misread every later value.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_FansRanking implements Parcelable {

    /**
     * userNickName	String	用户昵称
     * userId	Int64	用户编码
     * userHeadUrl	String	用户头像
     * feelValue	ui32	情感值
     */

    private String userNickName;

    private long userId;

    private String userHeadUrl;

    private int feelValue;

    public Entity_FansRanking() {
    }

    protected Entity_FansRanking(Parcel in) {
        userNickName = in.readString();
        userId = in.readLong();
        userHeadUrl = in.readString();
        feelValue = in.readInt();
    }

    /**
     * Android resolves this creator by the field name CREATOR when unparceling, so it must not be
     * renamed.
     */
    public static final Creator<Entity_FansRanking> CREATOR = new Creator<Entity_FansRanking>() {
        @Override
        public Entity_FansRanking createFromParcel(Parcel in) {
            return new Entity_FansRanking(in);
        }

        @Override
        public Entity_FansRanking[] newArray(int size) {
            // Slots start as null and are filled by the framework.
            return new Entity_FansRanking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(userNickName);
        dest.writeLong(userId);
        dest.writeString(userHeadUrl);
        // The int is written last, so the constructor's readInt must stay last too.
        dest.writeInt(feelValue);
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }
}
