/*
 * Request entity whose constructor sets the message code to the findUserRecordByVisitor path,
 * which sits under the open prefix rather than auth. It carries a uuid string and two ids,
 * findUserId and piaLiveRoomId, and all three stay null until set.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindUserRecordByVisitor extends BaseHttpRequestEntity {

    private String uuid;

    public Network_FindUserRecordByVisitor() {
        this.setMsgCode("/open/V1.8.2/piaLiveRoom/findUserRecordByVisitor");
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getFindUserId() {
        return findUserId;
    }

    public void setFindUserId(Long findUserId) {
        this.findUserId = findUserId;
    }

    public Long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(Long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    /**
     * Boxed Longs, so an unset id stays null rather than defaulting to 0.
     */
    private Long findUserId;
    private Long piaLiveRoomId;
}
