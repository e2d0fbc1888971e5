/*
 * Holds one role record (ids, sex, channel info, image paths, a remaining match count and a friend
 * user id) and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair. They write and read the eight fields in one fixed order with no
 * markers, so the two must always be changed together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_CustomRole implements Parcelable {
    /**
     * AvatarRoleId 角色ID
     * Sex 性别
     * ChannelType 所属频道类型
     * ChannelName 所属频道名称
     * RoleImg 角色头像路径
     * BackgroundUrl 背景图地址
     * FriendUserId 好友用户ID
     */


    private long avatarRoleId;
    private int sex;
    private int channelType;
    private String channelName;
    private String roleImg;
    private String backgroundUrl;
    private int remainMatchNum;
    private long friendUserId;


    /**
     * No-arg constructor for building the object with setters; numbers start at 0 and strings
     * start as null.
     */
    public Entity_CustomRole() {
    }


    /**
     * Reads the fields strictly in writeToParcel's order. Reading a long where an int was written
     * would shift every later field. A null string comes back as null, because readString mirrors
     * writeString.
     */
    protected Entity_CustomRole(Parcel in) {
        avatarRoleId = in.readLong();
        sex = in.readInt();
        channelType = in.readInt();
        channelName = in.readString();
        roleImg = in.readString();
        backgroundUrl = in.readString();
        remainMatchNum = in.readInt();
        friendUserId = in.readLong();
    }

    /**
     * Entry point the framework looks up by name: createFromParcel rebuilds one role through the
     * Parcel constructor, and newArray sizes arrays of them.
     */
    public static final Creator<Entity_CustomRole> CREATOR = new Creator<Entity_CustomRole>() {
        @Override
        public Entity_CustomRole createFromParcel(Parcel in) {
            return new Entity_CustomRole(in);
        }

        @Override
        public Entity_CustomRole[] newArray(int size) {
            return new Entity_CustomRole[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: long, int, int, three strings, int, long.
        // remainMatchNum sits between backgroundUrl and friendUserId.
        dest.writeLong(avatarRoleId);
        dest.writeInt(sex);
        dest.writeInt(channelType);
        dest.writeString(channelName);
        dest.writeString(roleImg);
        dest.writeString(backgroundUrl);
        dest.writeInt(remainMatchNum);
        dest.writeLong(friendUserId);
    }
    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getRemainMatchNum() {
        return remainMatchNum;
    }

    public void setRemainMatchNum(int remainMatchNum) {
        this.remainMatchNum = remainMatchNum;
    }

    public long getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }

}
