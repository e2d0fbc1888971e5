/*
 * Request entity for the script title role data lookup; its only parameter is avatarScriptId, a
 * boxed Long left null until set, and the constructor assigns the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***查询剧本信息***/
public class Network_FindScriptTitleRoleData extends BaseHttpRequestEntity {
    private Long avatarScriptId;
    public Network_FindScriptTitleRoleData() {
        super();
        setMsgCode("/auth/V1.9.3/avatarCrewScript/findScriptTitleRoleData");
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }
}
