/*
 * Request entity that ends one drama game session: the constructor fixes the endpoint path, and
 * the caller sets the game ID, a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EndDramaG extends BaseHttpRequestEntity {
    public Network_EndDramaG(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/endDramaG");
    }
    /**
     * 乱斗剧情拍摄游戏ID:必填
     */
    private Long avatarAiWorldTaskCompleteGameId;

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }
}
