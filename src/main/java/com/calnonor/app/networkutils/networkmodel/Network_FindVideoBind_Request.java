/*
 * Request body holding only a page size for the video-bind listing: the constructor sets the open
 * endpoint path, and pageSize is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindVideoBind_Request extends BaseHttpRequestEntity {


    /***每页数量*/
    private int pageSize;


    public Network_FindVideoBind_Request() {
        setMsgCode("/open/V1.4.5/video/findVideoBind");
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
