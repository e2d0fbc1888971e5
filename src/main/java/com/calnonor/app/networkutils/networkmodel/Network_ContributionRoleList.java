/*
 * Query for a contribution role list: an ip id and a role id as primitive longs, plus a time
 * period code and paging ints, on a route the constructor fixes. The accessors only store and
 * return values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ContributionRoleList extends BaseHttpRequestEntity {

    public Network_ContributionRoleList() {
        setMsgCode("/auth/V1.6.8/list/selectContributionRoleList");
    }

    private long ipId;
    private int pageNum;
    private int pageSize;
    private long roleId;
    /**
     * Kept as an opaque int code. Like the other primitives here, it reads 0 when never set, and
     * no range is enforced.
     */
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

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }
}
