/*
 * Request entity for the live-room IM-effect path. The constructor fixes the message code, and the
 * caller sets a player id and a content string.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SendImEffect extends BaseHttpRequestEntity {

    /**
     * Boxed id, so it is null until set; content is also null by default.
     */
    private Long avatarLiveRoomPlayerId;
    private String content;

    public Network_SendImEffect(){
        setMsgCode("/auth/V1.8.8/avatarLiveRoom/sendImEffect");
    }

    public Long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(Long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
