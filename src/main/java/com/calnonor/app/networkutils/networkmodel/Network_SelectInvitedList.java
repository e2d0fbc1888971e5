/*
 * Request model holding one boxed invite id; the constructor sets an /auth path as msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectInvitedList extends BaseHttpRequestEntity {

    /**
     * 数字人语音房间id
     * avatarChannelInviteId : Long
     * 必填
     */

    private Long avatarChannelInviteId;

    /**
     * Returns null if the setter was never called, as the boxed field starts out null.
     */
    public Long getAvatarChannelInviteId() {
        return avatarChannelInviteId;
    }

    public void setAvatarChannelInviteId(Long avatarChannelInviteId) {
        this.avatarChannelInviteId = avatarChannelInviteId;
    }

    public Network_SelectInvitedList() {

        setMsgCode("/auth/V1.8.3/avatarChannel/selectInvitedList");
    }




}
