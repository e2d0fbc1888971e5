/*
 * Request entity for looking up one user's record in a live room. Both ids are boxed Longs, so
 * each stays null until set, and a caller that unboxes an unset value gets a NullPointerException.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveFindUserRecord extends BaseHttpRequestEntity {

    public Network_LiveFindUserRecord(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/findUserRecord");
    }

    private Long piaLiveRoomId;
    private Long findUserId;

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

}
