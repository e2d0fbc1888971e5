/*
 * Request for a live room under a path beginning with /open/, carrying the room id plus a uuid
 * string in place of the /auth/ path used by the room request without uuid.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindPiaLiveRoomByVisitor extends BaseHttpRequestEntity {

    /**
     * The room id is a primitive long that defaults to 0, while uuid is a String that stays null
     * until setUuid is called.
     */
    private long piaLiveRoomId;
    private String uuid;

    public Network_FindPiaLiveRoomByVisitor() {
        this.setMsgCode("/open/V1.8.2/piaLiveRoom/findPiaLiveRoomByVisitor");
    }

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
