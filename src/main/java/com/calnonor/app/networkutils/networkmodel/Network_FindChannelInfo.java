/*
 * Request for channel info that combines a channel type with a role id. Both are primitives, so an
 * unset request carries zeros rather than nulls. The constructor sets the channel lookup message
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindChannelInfo extends BaseHttpRequestEntity {

    private int channelType;
    private long avatarRoleId;

    public Network_FindChannelInfo() {
        setMsgCode("/auth/V1.8.3/avatarChannel/findChannelInfo");
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
