/*
 * Request for the score board list of one avatar live room. The room id is its only parameter, and
 * the message code is set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSelectScoreBoardList extends BaseHttpRequestEntity{
    /**
     * The room id is a primitive long, so an unset id reads as 0.
     */
    private long avatarLiveRoomId;

    public Network_ModellingSelectScoreBoardList(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/selectScoreBoardList");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }
}
