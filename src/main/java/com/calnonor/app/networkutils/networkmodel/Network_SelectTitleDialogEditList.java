/*
 * Holds a single script id for the title-dialog edit list; the constructor sets the inherited
 * message code, and avatarScriptId starts null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectTitleDialogEditList extends BaseHttpRequestEntity {
    private Long avatarScriptId;
    public Network_SelectTitleDialogEditList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectTitleDialogEditList");
    }
    public Long getAvatarScriptId() {
        return avatarScriptId;
    }
    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }
}
