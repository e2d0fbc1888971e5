/*
 * Holds one script-game id for a delete call. The route string is fixed once in the constructor
 * via the inherited setMsgCode, and the boxed id reads null until setAvatarScriptGameId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelScriptGame extends BaseHttpRequestEntity {
    private Long avatarScriptGameId;

    public Network_DelScriptGame() {
        setMsgCode("/auth/V1.9.3/scriptGame/delScriptGame");
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }
}
