/*
 * Holds one fan entry: user id, nickname, head image URL, sex, affinity value, remaining VIP days,
 * an ornament head image URL and an online flag. It is Parcelable. writeToParcel and the Parcel
 * constructor agree on field order, writing every boxed Integer or Long behind a presence byte and
 * every String through Parcel's own null handling.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarFansResponse implements Parcelable {

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户昵称
     */
    private String userNickName;

    /**
     * 用户头像
     */
    private String userHeadUrl;

    /**
     * 用户性别
     */
    private Integer userSex;

    /**
     * 好感度
     */
    private Integer feelValue;

    /**
     * vip剩余有效期天数
     */
    private Integer vipRemainDays = 0;

    /**
     * 装扮头像
     */
    private String ornamentHeadUrl;

    /**
     * 是否在线
     */
    private Integer isOnline = 0;

    /**
     * vipRemainDays and isOnline start at 0 for instances made here, while every other field
     * starts null.
     */
    public AvatarFansResponse() {
    }

    /**
     * Overwrites the 0 defaults. If null was written for vipRemainDays or isOnline, the rebuilt
     * object holds null, not 0, so callers cannot rely on those fields being non-null.
     */
    protected AvatarFansResponse(Parcel in) {
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        userNickName = in.readString();
        userHeadUrl = in.readString();
        if (in.readByte() == 0) {
            userSex = null;
        } else {
            userSex = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        if (in.readByte() == 0) {
            vipRemainDays = null;
        } else {
            vipRemainDays = in.readInt();
        }
        // ornamentHeadUrl sits between two boxed Integers, so it must keep this position on both
        // the read and write side.
        ornamentHeadUrl = in.readString();
        if (in.readByte() == 0) {
            isOnline = null;
        } else {
            isOnline = in.readInt();
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray only allocates, leaving each slot
     * null.
     */
    public static final Creator<AvatarFansResponse> CREATOR = new Creator<AvatarFansResponse>() {
        @Override
        public AvatarFansResponse createFromParcel(Parcel in) {
            return new AvatarFansResponse(in);
        }

        @Override
        public AvatarFansResponse[] newArray(int size) {
            return new AvatarFansResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: userId 5, nickname "n", head null, sex 1, feelValue null, VIP days 0, ornament null
     * and online 1. This writes byte 1, long 5, "n", null string, byte 1, int 1, byte 0, byte 1,
     * int 0, null string, byte 1, int 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(userNickName);
        dest.writeString(userHeadUrl);
        if (userSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userSex);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        if (vipRemainDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vipRemainDays);
        }
        dest.writeString(ornamentHeadUrl);
        if (isOnline == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOnline);
        }
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public Integer getUserSex() {
        return userSex;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    /**
     * Returns null only if null was set or unparcelled; a fresh instance returns 0.
     */
    public Integer getVipRemainDays() {
        return vipRemainDays;
    }

    /**
     * Accepts null, and that null is preserved through a later parcel round trip.
     */
    public void setVipRemainDays(Integer vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    /**
     * Same rule as the VIP days: 0 for a fresh instance, null only if set or unparcelled that way.
     */
    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }
}
