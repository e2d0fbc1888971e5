/*
 * Paged request for the sticker selectBackGroundList call under an /open/ path set in the
 * constructor. It carries a screen type code along with the page number and page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectBackGroundList extends BaseHttpRequestEntity {

    public Network_SelectBackGroundList() {
        setMsgCode("/open/V1.9.0/sticker/selectBackGroundList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * screenType is a primitive int, so leaving it unset reads 0, which cannot be told apart from
     * an explicit 0.
     */
    private int screenType;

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

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
