/*
 * Request model for the selectAiWorldRoleGList endpoint of one AI world game; the path is set in
 * the constructor, and the game ID is a boxed Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * AI三界对局：拓野角色
 */
public class Network_SelectAiWorldRoleGList extends BaseHttpRequestEntity {

    private Long avatarAiWorldGameId;

    public Network_SelectAiWorldRoleGList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectAiWorldRoleGList");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
