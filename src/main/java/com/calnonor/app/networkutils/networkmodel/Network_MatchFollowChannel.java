/*
 * Request that invites a friend into a channel, naming the caller's role, the friend's role and
 * user IDs, and a channelType. The constructor fixes the inviteFollowChannel message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_MatchFollowChannel extends BaseHttpRequestEntity {
    public Network_MatchFollowChannel() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/inviteFollowChannel");
    }

    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    /**
     * An unset int defaults to 0, the first of the two noted values.
     */
    private int channelType;  //0是以下，1是以上

    /**
     * friendRoleId and friendUserId together identify the invitee, and both are 0 until set.
     */
    private long friendRoleId;

    private long friendUserId;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public long getFriendRoleId() {
        return friendRoleId;
    }

    public void setFriendRoleId(long friendRoleId) {
        this.friendRoleId = friendRoleId;
    }

    public long getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }
}
