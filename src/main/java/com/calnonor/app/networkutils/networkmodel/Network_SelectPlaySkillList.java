/*
 * Request model carrying one play id next to the message path fixed at construction; because the
 * id is a primitive long, an unset id reads 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPlaySkillList extends BaseHttpRequestEntity {
    private long piaLiveRoomPlayId;

    public Network_SelectPlaySkillList(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/selectPlaySkillList");
    }

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }
}
