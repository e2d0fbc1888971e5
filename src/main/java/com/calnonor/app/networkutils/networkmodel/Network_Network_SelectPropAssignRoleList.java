/*
 * Request body for a paged role list under an /open path, optionally narrowed by ipId; the
 * constructor passes that path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Network_SelectPropAssignRoleList extends BaseHttpRequestEntity {

    public Network_Network_SelectPropAssignRoleList() {
        setMsgCode("/open/V1.7.1/prop/selectPropAssignRoleList");
    }

    /**
     * Boxed Long, so it is null when no ipId is given, while the page fields default to 0.
     */
    private Long ipId;
    private int pageNum;
    private int pageSize;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
