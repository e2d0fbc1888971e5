/*
 * Request entity that ends one instance game session: the constructor fixes the endpoint path, and
 * the caller sets the instance game ID, a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EndInstanceG extends BaseHttpRequestEntity {
    public Network_EndInstanceG(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/endInstanceG");
    }
    /**
     * 乱斗实例玩法游戏ID:必填
     */
    private Long avatarAiWorldInstanceGameId;

    public Long getAvatarAiWorldInstanceGameId() {
        return avatarAiWorldInstanceGameId;
    }

    public void setAvatarAiWorldInstanceGameId(Long avatarAiWorldInstanceGameId) {
        this.avatarAiWorldInstanceGameId = avatarAiWorldInstanceGameId;
    }
}
