/*
 * Holds a game id and the role ids to be added as protectors in that game; the constructor fixes
 * the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

//添加保护人
public class Network_AddProtector extends BaseHttpRequestEntity {

    private Long avatarAiWorldGameId;//Long	对局ID
    /**
     * Starts empty so callers can add ids through the getter. The setter swaps in the caller's own
     * list reference without copying it.
     */
    private List<Long> avatarRoleIdList = new ArrayList<>();//  Long 保护人角色ID

    public Network_AddProtector() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/addProtector");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public List<Long> getAvatarRoleIdList() {
        return avatarRoleIdList;
    }

    public void setAvatarRoleIdList(List<Long> avatarRoleIdList) {
        this.avatarRoleIdList = avatarRoleIdList;
    }
}
