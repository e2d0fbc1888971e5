/*
 * Request model holding a boxed room id, with an /auth path fixed as its msg code at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectGameRoleResult extends BaseHttpRequestEntity {

    /**
     * piaRoomId : Long
     * 房间id
     * 必填
     */
    public Network_SelectGameRoleResult() {
        setMsgCode("/auth/V1.8.0/piaGame/selectGameRoleResult");
    }
    /**
     * Boxed Long, so it stays null until setPiaRoomId runs.
     */
    private Long piaRoomId;

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
