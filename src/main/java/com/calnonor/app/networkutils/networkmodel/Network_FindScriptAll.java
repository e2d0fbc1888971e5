/*
 * Request entity for the script main line lookup, carrying only avatarScriptId, a boxed Long that
 * stays null until set, plus the message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**剧本杀 查询角色剧本主线信息**/
public class Network_FindScriptAll extends BaseHttpRequestEntity {

    private Long avatarScriptId;

    public Network_FindScriptAll() {
        super();
        setMsgCode("/auth/V1.9.3/avatarCrewScript/findScriptAll");
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }
}
