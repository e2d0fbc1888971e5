/*
 * Request entity holding an avatar role id and two optional integers, suitType and chatTr; its
 * constructor sets the inherited message code to the modify-AI-suit path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UnityModifyAiSuit extends BaseHttpRequestEntity {
    /**
     * The role id is a primitive long that reads 0 when unset, while suitType and chatTr are boxed
     * Integers that stay null until set.
     */
    private long avatarRoleId;
    private Integer suitType;
    private Integer chatTr;

    public Network_UnityModifyAiSuit (){
        setMsgCode("/auth/V1.8.8/avatar/modifyAiSuit");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Integer getChatTr() {
        return chatTr;
    }

    public void setChatTr(Integer chatTr) {
        this.chatTr = chatTr;
    }
}
