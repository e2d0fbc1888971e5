/*
 * Request entity extending BaseHttpRequestEntity that fixes its message code in the constructor
 * and carries a long room id and a uuid string.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaLiveRoomOnlookerListByVisitor extends BaseHttpRequestEntity {

    public Network_SelectPiaLiveRoomOnlookerListByVisitor() {
        setMsgCode("/open/V1.8.2/piaLiveRoom/selectPiaLiveRoomOnlookerListByVisitor");
    }

    private long piaLiveRoomId;
    /**
     * A String with no format check here; it stays null until setUuid is called.
     */
    private String uuid;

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
