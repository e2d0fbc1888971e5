/*
 * Holds one live-room user record, mixing the user's own counts, ids and images with a role's
 * name, images and hot values, and moves it across Android Parcel boundaries. writeToParcel
 * flattens the fields in one fixed order, and the protected Parcel constructor reads them back in
 * that same order when the framework calls CREATOR to rebuild an instance. The two boxed Long
 * fields travel behind a one-byte presence flag so that null survives the round trip. A bean made
 * with the no-argument constructor starts with zero primitives and null references until its
 * setters are called.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Modelling_LiveRoomUserInfoBean implements Parcelable {

    private int userSex;
    private int roleSex;
    private String characterSet;
    private String userInfo;
    private int fansNum;
    private String roleHalfUrl;
    private int follow;
    private long userId;
    private long avatarRoleId;
    private long popularValue;
    private int likeNum;
    private String userHeadImg;
    private String ornamentTitleUrl;
    /**
     * Boxed, unlike userId, so it can be null; it is parceled with a presence byte rather than a
     * bare long.
     */
    private Long userShortId;
    private Long userPopularValue;
    private String ornamentHeadUrl;
    private String roleName;
    private String userNickName;
    private int userFansNum;
    private int userFollowNum;
    private String roleHeadUrl;
    private int vipRemainDays;
    private int roleWorldHotValue;
    private int userWorldHotValue;


    /**
     * Each read must match writeToParcel field for field and type for type; reading one field out
     * of order shifts every later value and can corrupt the rest of the object.
     */
    protected Modelling_LiveRoomUserInfoBean(Parcel in) {
        userSex = in.readInt();
        roleSex = in.readInt();
        characterSet = in.readString();
        userInfo = in.readString();
        fansNum = in.readInt();
        roleHalfUrl = in.readString();
        follow = in.readInt();
        userId = in.readLong();
        avatarRoleId = in.readLong();
        popularValue = in.readLong();
        likeNum = in.readInt();
        userHeadImg = in.readString();
        ornamentTitleUrl = in.readString();
        // A zero flag byte means the writer had null and wrote no long after it; any other byte
        // means a long follows.
        if (in.readByte() == 0) {
            userShortId = null;
        } else {
            userShortId = in.readLong();
        }
        if (in.readByte() == 0) {
            userPopularValue = null;
        } else {
            userPopularValue = in.readLong();
        }
        ornamentHeadUrl = in.readString();
        roleName = in.readString();
        userNickName = in.readString();
        userFansNum = in.readInt();
        userFollowNum = in.readInt();
        roleHeadUrl = in.readString();
        vipRemainDays = in.readInt();
        roleWorldHotValue = in.readInt();
        userWorldHotValue = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the bean from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<Modelling_LiveRoomUserInfoBean> CREATOR = new Creator<Modelling_LiveRoomUserInfoBean>() {
        @Override
        public Modelling_LiveRoomUserInfoBean createFromParcel(Parcel in) {
            return new Modelling_LiveRoomUserInfoBean(in);
        }

        @Override
        public Modelling_LiveRoomUserInfoBean[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills the slots afterwards.
            return new Modelling_LiveRoomUserInfoBean[size];
        }
    };

    /**
     * Leaves ints and longs at 0 and strings and boxed fields at null, which is the state callers
     * fill through the setters.
     */
    public Modelling_LiveRoomUserInfoBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userSex);
        dest.writeInt(roleSex);
        // writeString accepts null, and readString returns null for it, so the string fields need
        // no presence byte.
        dest.writeString(characterSet);
        dest.writeString(userInfo);
        dest.writeInt(fansNum);
        dest.writeString(roleHalfUrl);
        dest.writeInt(follow);
        dest.writeLong(userId);
        dest.writeLong(avatarRoleId);
        dest.writeLong(popularValue);
        dest.writeInt(likeNum);
        dest.writeString(userHeadImg);
        dest.writeString(ornamentTitleUrl);
        // For example, userShortId null writes only byte 0, while userShortId 42 writes byte 1
        // followed by the long 42.
        if (userShortId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userShortId);
        }
        if (userPopularValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userPopularValue);
        }
        dest.writeString(ornamentHeadUrl);
        dest.writeString(roleName);
        dest.writeString(userNickName);
        dest.writeInt(userFansNum);
        dest.writeInt(userFollowNum);
        dest.writeString(roleHeadUrl);
        dest.writeInt(vipRemainDays);
        dest.writeInt(roleWorldHotValue);
        dest.writeInt(userWorldHotValue);
    }

    /**
     * Zero tells the framework that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(int roleSex) {
        this.roleSex = roleSex;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getRoleHalfUrl() {
        return roleHalfUrl;
    }

    public void setRoleHalfUrl(String roleHalfUrl) {
        this.roleHalfUrl = roleHalfUrl;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(long popularValue) {
        this.popularValue = popularValue;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getOrnamentTitleUrl() {
        return ornamentTitleUrl;
    }

    public void setOrnamentTitleUrl(String ornamentTitleUrl) {
        this.ornamentTitleUrl = ornamentTitleUrl;
    }

    /**
     * May return null; assigning the result straight to a primitive long unboxes it and throws
     * NullPointerException.
     */
    public Long getUserShortId() {
        return userShortId;
    }

    public void setUserShortId(Long userShortId) {
        this.userShortId = userShortId;
    }

    public Long getUserPopularValue() {
        return userPopularValue;
    }

    public void setUserPopularValue(Long userPopularValue) {
        this.userPopularValue = userPopularValue;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getUserFansNum() {
        return userFansNum;
    }

    public void setUserFansNum(int userFansNum) {
        this.userFansNum = userFansNum;
    }

    public int getUserFollowNum() {
        return userFollowNum;
    }

    public void setUserFollowNum(int userFollowNum) {
        this.userFollowNum = userFollowNum;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public int getRoleWorldHotValue() {
        return roleWorldHotValue;
    }

    public void setRoleWorldHotValue(int roleWorldHotValue) {
        this.roleWorldHotValue = roleWorldHotValue;
    }

    public int getUserWorldHotValue() {
        return userWorldHotValue;
    }

    public void setUserWorldHotValue(int userWorldHotValue) {
        this.userWorldHotValue = userWorldHotValue;
    }
}
