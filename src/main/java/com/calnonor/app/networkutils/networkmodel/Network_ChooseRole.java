/*
 * Carries a room id and an optional role id for the chooseRole message code that the constructor
 * sets. Callers then fill the two fields through their setters; the room id is a primitive long
 * and reads 0 until it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ChooseRole extends BaseHttpRequestEntity {
    //剧本room的id
    private long piaRoomId;
    //计划里的roleid
    private Long piaDramaRoleId;
    public Network_ChooseRole(){
        this.setMsgCode("/auth/V1.8.0/piaRoom/chooseRole");
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public Long getPiaDramaRoleId() {
        return piaDramaRoleId;
    }

    public void setPiaDramaRoleId(Long piaDramaRoleId) {
        this.piaDramaRoleId = piaDramaRoleId;
    }
}
