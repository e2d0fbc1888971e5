/*
 * Wraps one invite id in a request entity whose path code the constructor sets.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_HungUpInvite extends BaseHttpRequestEntity {


    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long avatarChannelInviteId;


    public Network_HungUpInvite() {
        this.setMsgCode("/auth/V1.8.3/avatarChannel/hungUpInvite");
    }


    public long getAvatarChannelInviteId() {
        return avatarChannelInviteId;
    }

    public void setAvatarChannelInviteId(long avatarChannelInviteId) {
        this.avatarChannelInviteId = avatarChannelInviteId;
    }
}
