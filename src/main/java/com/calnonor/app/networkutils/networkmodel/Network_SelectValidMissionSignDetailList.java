/*
 * A fieldless request entity; its constructor only sets the inherited message code to the mission
 * sign detail-list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectValidMissionSignDetailList extends BaseHttpRequestEntity {

    public Network_SelectValidMissionSignDetailList(){
        setMsgCode("/auth/V1.7.5/mission/selectValidMissionSignDetailList");
    }
}
