/*
 * Request for the protect-my-role list of one game record, keyed by avatarAiWorldGameId. The
 * constructor fixes the message code, and the boxed Long ID stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Map_SelectProtectMyRoleList extends BaseHttpRequestEntity {
    public Network_Map_SelectProtectMyRoleList() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectProtectMyRoleList");
    }

    private Long avatarAiWorldGameId;// aw 表主键

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
