/*
 * Request for role data of one instance game. Its message code sits under the aiWorldGame path,
 * unlike the avatarAiWorld paths of the other world lookups here, and its one boxed id is null
 * until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorldInstanceRoleData extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldInstanceGameId : 实例游戏id
     */
    private Long avatarAiWorldInstanceGameId;

    public Network_FindAiWorldInstanceRoleData() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/findAiWorldInstanceRoleData");
    }

    public Long getAvatarAiWorldInstanceGameId() {
        return avatarAiWorldInstanceGameId;
    }

    public void setAvatarAiWorldInstanceGameId(Long avatarAiWorldInstanceGameId) {
        this.avatarAiWorldInstanceGameId = avatarAiWorldInstanceGameId;
    }
}
