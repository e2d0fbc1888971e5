/*
 * Has the same fields as the contribution role list query minus roleId, and is sent on its own
 * rookie-list route set in the constructor. All four fields are primitives, so any left unset read
 * 0, and the setters apply no range checks.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ContributionRookie extends BaseHttpRequestEntity {

    public Network_ContributionRookie() {
        setMsgCode("/open/V1.6.8/list/selectContributionRookieList");
    }

    private long ipId;
    private int pageNum;
    private int pageSize;
    private int timePeriod;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }
}
