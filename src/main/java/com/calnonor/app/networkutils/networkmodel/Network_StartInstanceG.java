/*
 * Request entity for the startInstanceG path. It holds a game id field named like the one in the
 * startDramaG request, plus a friend role id, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_StartInstanceG extends BaseHttpRequestEntity {
    private Long avatarAiWorldTaskCompleteGameId;
    /**
     * Boxed, so it stays null when no friend role is set.
     */
    private Long friendRoleId;

    public Network_StartInstanceG(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/startInstanceG");
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }

    public Long getFriendRoleId() {
        return friendRoleId;
    }

    public void setFriendRoleId(Long friendRoleId) {
        this.friendRoleId = friendRoleId;
    }
}
