/*
 * Request entity that ends one script game: the constructor fixes the endpoint path, and the
 * caller sets the boxed game ID, which is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EndScriptGame extends BaseHttpRequestEntity {
    public Network_EndScriptGame(){
        setMsgCode("/auth/V1.9.3/scriptGame/endScriptGame");
    }

     // scriptGame表id
    private Long avatarScriptGameId;

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }
}
