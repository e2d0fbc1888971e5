/*
 * Carries the role, looked-up user and live-room ids for one call, with its message code fixed at
 * construction through the inherited setMsgCode. Callers fill the fields through the setters
 * before handing the object on.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingFindRoomUserInfo extends BaseHttpRequestEntity
{
    /**
     * This id is boxed, so it stays null until set, unlike the two primitive ids, which start at
     * 0.
     */
    private Long avatarRoleId;
    private long findUserId;
    private long avatarLiveRoomId;

    public Network_ModellingFindRoomUserInfo()
    {
        setMsgCode("/open/V1.8.4/avatarLiveRoom/findRoomUserInfo");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getFindUserId() {
        return findUserId;
    }

    public void setFindUserId(long findUserId) {
        this.findUserId = findUserId;
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
