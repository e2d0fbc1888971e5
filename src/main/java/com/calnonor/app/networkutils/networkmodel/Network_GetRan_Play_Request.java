/*
 * Request body holding only a page size for the randPlay open endpoint: the constructor sets the
 * path, and pageSize is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetRan_Play_Request extends BaseHttpRequestEntity {



    /***每页数量*/
    private int pageSize;


    public Network_GetRan_Play_Request() {
        setMsgCode("/open/v1.4.3/theatre/randPlay");
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
