/*
 * Paged request for the user capital log list, narrowed by a flag code; the constructor sets the
 * endpoint path as the message code, and setters fill the three ints.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUserCapitalLogList extends BaseHttpRequestEntity {

    public Network_SelectUserCapitalLogList() {
        setMsgCode("/auth/V1.8.3/userCapital/selectUserCapitalLogList");
    }

    /**
     * An int code that this class does not define; it is 0 until setFlag is called.
     */
    private int flag;
    private int pageNum;
    private int pageSize;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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
