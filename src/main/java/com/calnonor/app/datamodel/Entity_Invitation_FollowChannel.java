/*
 * Holds a follow-channel invitation (background image, channel type, invite id and a list of
 * invited users) and lets Android carry it across components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must be
 * changed together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_Invitation_FollowChannel implements Parcelable {


    /**
     * backgroundUrl : 频道背景图地址
     * userList : 邀请用户列表
     * channelType : 频道类型
     * avatarChannelInviteId : 邀请Id
     */

    private String backgroundUrl;
    private int channelType;
    private long avatarChannelInviteId;
    /**
     * Starts as an empty list so a freshly built object never returns null. The Parcel constructor
     * replaces it with whatever was written, so a null list that was written is read back as null.
     */
    private List<ChannelInvitationUserInfo> userList = new ArrayList<>();

    public Entity_Invitation_FollowChannel() {
    }

    /**
     * Reads in the same order writeToParcel writes: string, typed list, int, long. Swapping any
     * two reads would shift every later value.
     */
    protected Entity_Invitation_FollowChannel(Parcel in) {
        backgroundUrl = in.readString();
        // Each element is rebuilt through ChannelInvitationUserInfo.CREATOR, so that element type
        // must itself be Parcelable.
        userList = in.createTypedArrayList(ChannelInvitationUserInfo.CREATOR);
        channelType = in.readInt();
        avatarChannelInviteId = in.readLong();
    }

    public static final Creator<Entity_Invitation_FollowChannel> CREATOR = new Creator<Entity_Invitation_FollowChannel>() {
        @Override
        public Entity_Invitation_FollowChannel createFromParcel(Parcel in) {
            return new Entity_Invitation_FollowChannel(in);
        }

        @Override
        public Entity_Invitation_FollowChannel[] newArray(int size) {
            return new Entity_Invitation_FollowChannel[size];
        }
    };

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public List<ChannelInvitationUserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<ChannelInvitationUserInfo> userList) {
        this.userList = userList;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public long getAvatarChannelInviteId() {
        return avatarChannelInviteId;
    }

    public void setAvatarChannelInviteId(long avatarChannelInviteId) {
        this.avatarChannelInviteId = avatarChannelInviteId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundUrl);
        // writeTypedList flattens each user with its own writeToParcel, matching
        // createTypedArrayList on the reading side.
        dest.writeTypedList(userList);
        dest.writeInt(channelType);
        dest.writeLong(avatarChannelInviteId);
    }
}
