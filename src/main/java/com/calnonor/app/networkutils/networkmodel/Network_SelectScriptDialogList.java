/*
 * Request model pairing the auth-prefixed script-dialog list path with one script game id,
 * assigned through its setter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptDialogList extends BaseHttpRequestEntity {
    /**
     * Boxed Long, so it is null until assigned, and the setter also accepts null.
     */
    private Long avatarScriptGameId;

    public Network_SelectScriptDialogList(){
        this.setMsgCode("/auth/V1.9.3/scriptGame/selectScriptDialogList");
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }
}
