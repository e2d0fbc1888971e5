/*
 * Request entity asking for the role suit list of one avatar live-room user: the constructor fixes
 * the message code, and the user id is a Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveSelectRoleSuitList extends BaseHttpRequestEntity{
    public Network_LiveSelectRoleSuitList(){
        this.setMsgCode("/auth/V1.8.8/avatarLiveRoom/selectRoleSuitList");
    }

    private Long avatarLiveRoomUserId;

    public Long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(Long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
