/*
 * Request model pairing the full script-dialog list path, set at construction, with one script
 * game id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptDialogAllList extends BaseHttpRequestEntity {
    /**
     * Boxed Long, so the id stays null rather than 0 until setAvatarScriptGameId is called.
     */
    private Long avatarScriptGameId;

    public Network_SelectScriptDialogAllList(){
        this.setMsgCode("/auth/V1.9.3/scriptGame/selectScriptDialogAllList");
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }
}
