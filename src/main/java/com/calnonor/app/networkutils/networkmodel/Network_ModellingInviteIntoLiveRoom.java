/*
 * Bundles a room id, a user id, a role id and a list of invited user ids, with the message code
 * fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_ModellingInviteIntoLiveRoom extends BaseHttpRequestEntity
{
    private long avatarRoomId;
    private long userId;
    private long avatarRoleId;
    /**
     * The list starts as an empty ArrayList, so the getter returns null only after
     * setInvitedUserIdList has passed null. The getter hands back this same list, so adding to it
     * changes what the object holds.
     */
    private List<Long> invitedUserIdList = new ArrayList<Long>();

    public Network_ModellingInviteIntoLiveRoom()
    {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/inviteIntoLiveRoom");
    }

    public long getAvatarRoomId()
    {
        return avatarRoomId;
    }

    public void setAvatarRoomId(long avatarRoomId)
    {
        this.avatarRoomId = avatarRoomId;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public List<Long> getInvitedUserIdList() {
        return invitedUserIdList;
    }

    /**
     * The setter replaces the list reference outright and does not copy its entries.
     */
    public void setInvitedUserIdList(List<Long> invitedUserIdList) {
        this.invitedUserIdList = invitedUserIdList;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
