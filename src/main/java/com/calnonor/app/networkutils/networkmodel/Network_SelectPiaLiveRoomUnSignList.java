/*
 * Request model with no parameters; its constructor only stores the open-prefixed message path for
 * the unsigned live-room list.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaLiveRoomUnSignList extends BaseHttpRequestEntity {
    public Network_SelectPiaLiveRoomUnSignList(){
        this.setMsgCode("/open/V1.8.2/piaLiveRoom/selectPiaLiveRoomUnSignList");
    }
}
