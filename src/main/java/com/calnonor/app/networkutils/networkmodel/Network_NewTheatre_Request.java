/*
 * Request body for a paged list tied to one playId. The endpoint path is not written here; it is
 * taken from the Apis.NEW_SelectListForPay constant and passed to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_NewTheatre_Request extends BaseHttpRequestEntity {

    public Network_NewTheatre_Request() {
        setMsgCode(Apis.NEW_SelectListForPay);
    }

    private int pageNum;
    private int pageSize;
    private long playId;
    /**
     * sortedType is an int code passed through unchanged; it and the other three fields read 0
     * when unset.
     */
    private int sortedType;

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

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public int getSortedType() {
        return sortedType;
    }

    public void setSortedType(int sortedType) {
        this.sortedType = sortedType;
    }
}
