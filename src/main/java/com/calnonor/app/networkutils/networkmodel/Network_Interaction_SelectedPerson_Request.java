/*
 * Request body for a paged person list query keyed by ipId and userId; the constructor passes the
 * endpoint path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Interaction_SelectedPerson_Request extends BaseHttpRequestEntity {

    public Network_Interaction_SelectedPerson_Request() {
        setMsgCode("/auth/V1.5.10/interaction/selectProficiencyPersonList");
    }

    /**
     * ipId and userId are boxed Long, so they stay null when unset, while pageNum defaults to 0.
     */
    private Long ipId;
    private int pageNum;
    private Long userId;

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
