/*
 * Holds a channel invitation, its id, type, background url and list of ChannelRoomUserInfo users,
 * as a Serializable object with plain getters and setters.
 */
package com.calnonor.app.datamodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelInvited implements Serializable {



    /**
     * avatarChannelInviteId : 0
     * backgroundUrl : string
     * userList : []
     * channelType : 0
     */

    private String backgroundUrl;
    private int channelType;
    private long avatarChannelInviteId;

    /**
     * Starts as an empty list, so getUserList returns non-null until setUserList is given null;
     * the getter hands out this same list, so changes made through it change this object, and Java
     * serialization needs every element to be Serializable.
     */
    private List<ChannelRoomUserInfo> userList = new ArrayList<>();

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public List<ChannelRoomUserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<ChannelRoomUserInfo> userList) {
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
}
