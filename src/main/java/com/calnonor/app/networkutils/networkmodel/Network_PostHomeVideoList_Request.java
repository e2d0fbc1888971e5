/*
 * Request body for a paged home video list filtered by ipId and ordered by sortedType; its path
 * comes from the Apis.Network_HomeVideoList constant handed to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_PostHomeVideoList_Request extends BaseHttpRequestEntity {

    public Network_PostHomeVideoList_Request() {
        setMsgCode(Apis.Network_HomeVideoList);
    }

    /**
     * All three fields are primitive, so an unset ipId reads 0 rather than null.
     */
    private long ipId;
    private int pageNum;
    private int sortedType;

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getSortedType() {
        return sortedType;
    }

    public void setSortedType(int sortedType) {
        this.sortedType = sortedType;
    }
}
