/*
 * Carries a microphone state code, together with room and room-user ids, for the modifyMicrophone
 * call, whose path the constructor passes to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyUserMicrophone extends BaseHttpRequestEntity {

    /**
     * 麦克风0麦位，1静音，2不静音
     */
    private int microphone;

    /**
     * 房间id
     */
    private Long piaRoomId;

    /**
     * 用户id
     */
    private Long piaRoomUserId;

    public Network_ModifyUserMicrophone() {
        setMsgCode("/auth/V1.8.0/piaRoom/modifyMicrophone");
    }

    /**
     * microphone is a primitive int, so if setMicrophone is never called the field reads 0, which
     * is the first of the three codes in its comment; the ids stay null until set.
     */
    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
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
