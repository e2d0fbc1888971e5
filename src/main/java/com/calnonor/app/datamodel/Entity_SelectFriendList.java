/*
 * Parcelable record for one friend entry: follow status and unread count, three separate name
 * fields, avatar strings, two ids, two Entity_Friends_To objects, sex, a remaining-days count, and
 * online and focus flags. writeToParcel and the Parcel constructor, reached through CREATOR,
 * handle 15 values in one fixed order that must match exactly; a swapped pair of ints would still
 * read without error but land in the wrong fields. Getters and setters store and return values
 * unchecked.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_SelectFriendList implements Parcelable {
    /**
     * Stored as an int; the setter takes any value, including codes outside the noted ones.
     */
    private int followStatus; // 是否关注 0 未关注； 1 已关注, 3添加
    private int unreadMessageNum; // 未读消息数量
    private String headUrl; // 头像
    private String ornamentHeadUrl; // 头像框
    /**
     * nickName, userNickName and name are three independent strings; nothing here falls back from
     * one to another when one is null.
     */
    private String nickName; //昵称
    private String userNickName; // 用户昵称
    private String name;//昵称
    private long userId; // 好友ID
    private long avatarRoleId; // 角色Id
    /**
     * toMe and toHim are nested Parcelables; each may be null, which writeParcelable and
     * readParcelable carry through.
     */
    private Entity_Friends_To toMe;//我对他
    private Entity_Friends_To toHim;//他对我
    private int sex; // 0-未知 1-男 2-女
    private int vipRemainDays; // 一键PIA剩余时长
    private boolean isOnFocus;
    /**
     * An int rather than a boolean, parceled with writeInt, unlike isOnFocus which travels as one
     * byte.
     */
    private int isOnline;

    protected Entity_SelectFriendList(Parcel in) {
        followStatus = in.readInt();
        unreadMessageNum = in.readInt();
        headUrl = in.readString();
        ornamentHeadUrl = in.readString();
        nickName = in.readString();
        userNickName = in.readString();
        name = in.readString();
        userId = in.readLong();
        avatarRoleId = in.readLong();
        // Both nested objects are read with Entity_Friends_To's class loader in the order toMe
        // then toHim, matching the writes; swapping them would exchange the two directions without
        // any error.
        toMe = in.readParcelable(Entity_Friends_To.class.getClassLoader());
        toHim = in.readParcelable(Entity_Friends_To.class.getClassLoader());
        sex = in.readInt();
        vipRemainDays = in.readInt();
        // Any non-zero byte reads as true; the writer emits 1 or 0.
        isOnFocus = in.readByte() != 0;
        isOnline = in.readInt();
    }

    public static final Creator<Entity_SelectFriendList> CREATOR = new Creator<Entity_SelectFriendList>() {
        @Override
        public Entity_SelectFriendList createFromParcel(Parcel in) {
            return new Entity_SelectFriendList(in);
        }

        @Override
        public Entity_SelectFriendList[] newArray(int size) {
            return new Entity_SelectFriendList[size];
        }
    };

    /**
     * 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is forwarded to both nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(followStatus);
        dest.writeInt(unreadMessageNum);
        dest.writeString(headUrl);
        dest.writeString(ornamentHeadUrl);
        dest.writeString(nickName);
        dest.writeString(userNickName);
        dest.writeString(name);
        dest.writeLong(userId);
        dest.writeLong(avatarRoleId);
        dest.writeParcelable(toMe, flags);
        dest.writeParcelable(toHim, flags);
        dest.writeInt(sex);
        dest.writeInt(vipRemainDays);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeInt(isOnline);
    }

    public Entity_SelectFriendList() {
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns the stored object itself, not a copy, so edits through it change this entry.
     */
    public Entity_Friends_To getToMe() {
        return toMe;
    }

    public void setToMe(Entity_Friends_To toMe) {
        this.toMe = toMe;
    }

    public Entity_Friends_To getToHim() {
        return toHim;
    }

    public void setToHim(Entity_Friends_To toHim) {
        this.toHim = toHim;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Assigns the field isOnFocus; the parameter name differs, so no this. prefix is needed.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }
}
