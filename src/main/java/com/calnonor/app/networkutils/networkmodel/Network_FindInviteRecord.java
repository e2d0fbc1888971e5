/*
 * Request keyed by one room id, with its message code path set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查询通话房邀请的用户信息
 */
public class Network_FindInviteRecord extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null until setPiaRoomId is called.
     */
    private Long piaRoomId;

    public Network_FindInviteRecord() {
        this.setMsgCode("/auth/V1.8.1/piaRoom/findInviteRecord");
    }

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
