/*
 * Request body for a paged label list filtered by labelType; the constructor passes the list
 * endpoint path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LabelStore_Request extends BaseHttpRequestEntity {

    public Network_LabelStore_Request() {
        setMsgCode("/auth/v1.0.0/lableStore/list");
    }

    /**
     * All three fields are primitive int, so any one left unset reads as 0; for example, pageSize
     * is 0 when only the page number is set.
     */
    private int labelType;
    private int pageNum;
    private int pageSize;

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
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
