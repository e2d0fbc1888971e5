/*
 * Request model carrying one video id alongside the message path set at construction; the id is a
 * primitive long, so an unset value reads as 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPiaGameVideoWordList extends BaseHttpRequestEntity {
    private long piaGameVideoId;

    public Network_SelectPiaGameVideoWordList(){
        this.setMsgCode("/auth/V1.8.1/piaGame/selectPiaGameVideoWordList");
    }

    public long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }
}
