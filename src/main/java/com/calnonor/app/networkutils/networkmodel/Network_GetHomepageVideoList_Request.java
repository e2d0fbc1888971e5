/*
 * Homepage video list request that carries only a page number, which is 0 until set, on a route
 * fixed by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetHomepageVideoList_Request extends BaseHttpRequestEntity {

    public Network_GetHomepageVideoList_Request() {
        setMsgCode("/open/v1.3.2/video/homePageList");
    }

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
