/*
 * Request entity for the receiveMission message code. It carries one mission id as a primitive
 * long that reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReceiveMission extends BaseHttpRequestEntity {
    public Network_ReceiveMission() {
        setMsgCode("/auth/V1.8.4/avatar/receiveMission");
    }

    private long avatarMissionId;

    public long getAvatarMissionId() {
        return avatarMissionId;
    }

    public void setAvatarMissionId(long avatarMissionId) {
        this.avatarMissionId = avatarMissionId;
    }
}
