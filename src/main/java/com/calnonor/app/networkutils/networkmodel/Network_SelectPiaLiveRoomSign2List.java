/*
 * Request model with no parameters whose constructor sets a message path under the open prefix
 * rather than auth.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaLiveRoomSign2List extends BaseHttpRequestEntity {
    public Network_SelectPiaLiveRoomSign2List(){
        this.setMsgCode("/open/V1.8.2/piaLiveRoom/selectPiaLiveRoomSign2List");
    }
}
