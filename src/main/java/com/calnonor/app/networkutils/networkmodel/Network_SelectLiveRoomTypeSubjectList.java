/*
 * Fieldless request model whose constructor fixes an /open path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectLiveRoomTypeSubjectList extends BaseHttpRequestEntity {


    public Network_SelectLiveRoomTypeSubjectList() {
        setMsgCode("/open/V1.8.2/piaLiveRoom/selectLiveRoomTypeSubjectList");

    }
}
