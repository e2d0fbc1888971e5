/*
 * Request model with no parameters whose constructor sets the open-prefixed live-room type list
 * path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoomTypeList extends BaseHttpRequestEntity {

    public Network_SelectRoomTypeList(){
        this.setMsgCode("/open/V1.8.4/avatarLiveRoom/selectRoomTypeList");
    }
}
