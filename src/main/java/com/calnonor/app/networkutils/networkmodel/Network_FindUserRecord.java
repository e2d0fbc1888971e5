/*
 * Request body for one user's record inside a room: the constructor sets the auth endpoint path,
 * and both ids are boxed Longs, so each stays null until its setter runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindUserRecord extends BaseHttpRequestEntity {


    /***要查找的用户id*/
    private Long findUserId;


    /***房间id*/
    private Long piaRoomId;



    public Network_FindUserRecord() {
        setMsgCode("/auth/V1.8.0/piaRoom/findUserRecord");
    }

    public Long getFindUserId() {
        return findUserId;
    }

    public void setFindUserId(Long findUserId) {
        this.findUserId = findUserId;
    }

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }
}
