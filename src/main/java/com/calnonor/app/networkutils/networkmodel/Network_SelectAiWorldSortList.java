/*
 * Request model for the ranking list endpoint under aiWorldGame, keyed by an AI world ID rather
 * than a game ID; the path is set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * AI三界对局：返回排名列表
 */
public class Network_SelectAiWorldSortList extends BaseHttpRequestEntity {

    private Long avatarAiWorldId;

    public Network_SelectAiWorldSortList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectAiWorldSortList");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }
}
