/*
 * Holds a game id and a sub-map id, both boxed, for a request with a fixed path code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_JoinAiWorldMapSubG extends BaseHttpRequestEntity {


    /**
     * Long fields default to null, so a caller that sets only one leaves the other null.
     */
    private Long avatarAiWorldGameId;
    private Long avatarAiWorldMapSubId;

    /**
     * The path code is the only value set at construction.
     */
    public Network_JoinAiWorldMapSubG() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/joinAiWorldMapSubG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
