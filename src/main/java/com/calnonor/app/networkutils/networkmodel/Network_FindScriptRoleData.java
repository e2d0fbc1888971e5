/*
 * Request entity for the script role data lookup; it holds one boxed avatarScriptGameId, null
 * until its setter is called, and the message code set by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***查询游戏角色信息****/
public class Network_FindScriptRoleData extends BaseHttpRequestEntity {
    private Long avatarScriptGameId;

    public Network_FindScriptRoleData() {
        super();
        setMsgCode("/auth/V1.9.3/scriptGame/findScriptRoleData");
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }
}
