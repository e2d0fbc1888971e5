/*
 * Request body carrying an optional ipId for the selectRandModel open endpoint: the constructor
 * sets that path, and ipId stays null until setIpId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetRan_Theatre_Request extends BaseHttpRequestEntity {

    private Long ipId;

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public Network_GetRan_Theatre_Request() {
        setMsgCode("/open/v1.4.3/theatre/selectRandModel");
    }
}
