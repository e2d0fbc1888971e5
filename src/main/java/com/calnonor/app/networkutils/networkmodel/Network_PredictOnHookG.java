/*
 * Request for sending offline data for an AI world game: the constructor presets the
 * predictOnHookG message code, and callers set the game id, exec string and timeLen.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 发送离线数据
 */
public class Network_PredictOnHookG extends BaseHttpRequestEntity {

    /**
     * All three fields are boxed or String, so each stays null until set.
     */
    private Long avatarAiWorldGameId;
    private String exec;
    private Integer timeLen;

    public Network_PredictOnHookG() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/predictOnHookG");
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
