/*
 * Request entity for the role game state lookup: the constructor sets its message code, and the
 * boxed avatarAiWorldGameId, null until setAvatarAiWorldGameId runs, is its only parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***查询角色游戏状态***/
public class Network_FindRoleStateG extends BaseHttpRequestEntity {
    private Long avatarAiWorldGameId ;
    public Network_FindRoleStateG() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/findRoleStateG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
