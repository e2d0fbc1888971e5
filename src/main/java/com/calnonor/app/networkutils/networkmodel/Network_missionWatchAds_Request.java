/*
 * Request with no fields; its constructor only sets the message code to the V1.7.7
 * mission/watchAds path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_missionWatchAds_Request extends BaseHttpRequestEntity {
   public Network_missionWatchAds_Request() {
        setMsgCode("/auth/V1.7.7/mission/watchAds");
    }
}
