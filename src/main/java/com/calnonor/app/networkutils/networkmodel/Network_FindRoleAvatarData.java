/*
 * Request entity carrying a role id and a live room id for the role avatar data call, whose
 * message code is fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***直播间角色信息通过随机角色id查***/
public class Network_FindRoleAvatarData extends BaseHttpRequestEntity {

    /**
     * Both ids are boxed Longs, so either one stays null until its own setter is called.
     */
    private Long avatarRoleId;
    private Long avatarLiveRoomId;
    public Network_FindRoleAvatarData() {
        super();
        setMsgCode("/open/V1.8.4/avatarLiveRoom/findRoleAvatarData");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
