/*
 * Request model with no parameters whose only state is the message path set by its constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaFriendRoomList extends BaseHttpRequestEntity {
    public Network_SelectPiaFriendRoomList(){
        this.setMsgCode("/auth/V1.8.0/piaRoom/selectPiaFriendRoomList");
    }
}
