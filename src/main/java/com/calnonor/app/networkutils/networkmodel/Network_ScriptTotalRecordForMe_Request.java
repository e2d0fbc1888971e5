/*
 * Paged request for listing theatres by role type. The constructor takes its message code from the
 * Apis.Network_FindTheatreListByRoleType constant, and callers set a page number and a role type
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_ScriptTotalRecordForMe_Request extends BaseHttpRequestEntity {

    public Network_ScriptTotalRecordForMe_Request() {
        setMsgCode(Apis.Network_FindTheatreListByRoleType);
    }

    /**
     * The class declares no page size field, only pageNum and roleType, and both are ints that
     * start at 0.
     */
    private int pageNum;
    private int roleType;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
