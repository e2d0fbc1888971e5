/*
 * Pages through the actions under one label id. The route comes from a shared constant in Apis
 * rather than a literal.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_FindActionListByTagId_Request extends BaseHttpRequestEntity {

    /**
     * Because the route is read from Apis, changing that constant changes the route used by every
     * instance of this request.
     */
    public Network_FindActionListByTagId_Request() {
        setMsgCode(Apis.Network_ActionListByLabelId);
    }

    private long labelId;
    private int pageNum;
    private int pageSize;

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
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
