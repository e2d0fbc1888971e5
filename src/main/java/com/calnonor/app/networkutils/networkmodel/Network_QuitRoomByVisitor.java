/*
 * Request entity for the quitRoomByVisitor message code, with the room id alongside a uuid string.
 * It names the visitor by that uuid and carries no numeric user id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 观察者退出直播间
 */
public class Network_QuitRoomByVisitor extends BaseHttpRequestEntity {
    public Network_QuitRoomByVisitor(){
        setMsgCode("/open/V1.8.2/piaLiveRoom/quitRoomByVisitor");
    }

    private long piaLiveRoomId;//皮影工坊直播房间ID
    /**
     * May be null; the setter stores any string without checking its format.
     */
    private String uuid;//uuid

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
