/*
 * Carries a voice state code, together with room and room-user ids, for the modifyVoice call,
 * whose path the constructor passes to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyUserVoice extends BaseHttpRequestEntity {

    /**
     * 语音0重连，1禁麦，2不禁麦
     */
    private int voice;

    /**
     * 房间id
     */
    private Long piaRoomId;

    /**
     * 用户id
     */
    private Long piaRoomUserId;

    public Network_ModifyUserVoice() {
        setMsgCode("/auth/V1.8.0/piaRoom/modifyVoice");
    }

    /**
     * voice is a primitive int, so if setVoice is never called the field reads 0, which is the
     * first code listed in its comment; the ids stay null until set.
     */
    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public Long getPiaRoomUserId() {
        return piaRoomUserId;
    }

    public void setPiaRoomUserId(Long piaRoomUserId) {
        this.piaRoomUserId = piaRoomUserId;
    }
}
