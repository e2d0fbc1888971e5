/*
 * Pages through bound IPs filtered by an int type code. pageNum, pageSize and type are primitives
 * that read 0 when never set, and the constructor fixes the route before any of them are assigned.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetPia_FindBindIp_Request extends BaseHttpRequestEntity {

    public Network_GetPia_FindBindIp_Request() {
        setMsgCode("/open/v1.4.3/ip/findBindIp");
    }

    private int pageNum;
    private int pageSize;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
