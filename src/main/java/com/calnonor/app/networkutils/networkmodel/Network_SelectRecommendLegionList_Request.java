/*
 * Request for one page of recommended legions, optionally tied to an ipId; the constructor sets
 * the endpoint path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRecommendLegionList_Request extends BaseHttpRequestEntity {

    public Network_SelectRecommendLegionList_Request() {
        setMsgCode("/auth/V1.6.9/legion/selectRecommendLegionList");
    }

    /**
     * A boxed Long, so it stays null until set, unlike pageNum, which defaults to 0.
     */
    private Long ipId;
    private int pageNum;

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
