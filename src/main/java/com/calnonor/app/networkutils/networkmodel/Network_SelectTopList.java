/*
 * Holds one ipId, which is null until set; the constructor sets the inherited message code to the
 * top-list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectTopList extends BaseHttpRequestEntity {

    private Long ipId;
    public Network_SelectTopList(){
        setMsgCode("/open/V1.6.8/list/selectTopList");
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }
}
