/*
 * Request model holding one boxed ip id, with an /open path fixed as its msg code at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectIpMasterList extends BaseHttpRequestEntity {


    /**
     * ipId : Long
     * ip的id
     * 必填
     */

    private Long ipId;

    /**
     * Null until setIpId runs, since the field is a boxed Long.
     */
    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public Network_SelectIpMasterList() {
        setMsgCode("/open/V1.6.6/question/selectIpMasterList");
    }
}
