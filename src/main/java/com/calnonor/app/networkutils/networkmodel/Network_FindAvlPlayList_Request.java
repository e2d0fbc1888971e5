/*
 * Requests an available play list. It carries only a page size, which defaults to 0, and has no
 * page number field.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAvlPlayList_Request extends BaseHttpRequestEntity {

    public Network_FindAvlPlayList_Request() {
        setMsgCode("/open/v1.0.0/play/findAvlPlayList");
    }

    private int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
