/*
 * Holds one script id for a request; the constructor fixes the inherited message code, so callers
 * only set avatarScriptId before passing the object on.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptRoleList  extends BaseHttpRequestEntity {
    private Long avatarScriptId;

    public Network_SelectScriptRoleList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectScriptRolePosTempList");
    }
    public Long getAvatarScriptId() {
        return avatarScriptId;
    }
    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }
}
