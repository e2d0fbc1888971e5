/*
 * Pairs a game id with an isFriend value for a request; the constructor sets the inherited message
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUserPlayInfoList extends BaseHttpRequestEntity {
    //AI世界
    private Long avatarAiWorldGameId;
    /**
     * This is a boxed Integer, so it can be left null, and the setter places no range on the
     * values it accepts.
     */
    private Integer isFriend;
    public Network_SelectUserPlayInfoList(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectUserPlayInfoList");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }
}
