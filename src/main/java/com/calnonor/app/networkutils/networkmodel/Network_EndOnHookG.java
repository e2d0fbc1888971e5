/*
 * Request entity that ends an on-hook game: the constructor fixes the endpoint path, and the
 * caller sets the game ID and the exec string.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EndOnHookG extends BaseHttpRequestEntity {
    public Network_EndOnHookG(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/endOnHookG");
    }
    // avatarAiWorldGameId乱斗游戏表id:必填
    private Long avatarAiWorldGameId;
    // exec 编码内容:必填
    private String exec;

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public String getExec() {
        return exec;
    }

    /**
     * Stored exactly as given; this class does no encoding or checking of the content.
     */
    public void setExec(String exec) {
        this.exec = exec;
    }
}
