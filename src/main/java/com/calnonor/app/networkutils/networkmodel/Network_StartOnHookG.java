/*
 * Request entity for the startOnHookG path that carries a game id, an exec string and a timeLen
 * value; the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_StartOnHookG extends BaseHttpRequestEntity {
    private Long avatarAiWorldGameId;
    private String exec;
    /**
     * Boxed Integer, so it is null until set; this class applies no unit or range to it.
     */
    private Integer timeLen;

    public Network_StartOnHookG(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/startOnHookG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public Integer getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }
}
