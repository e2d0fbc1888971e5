/*
 * Paged request for the selectAiDrawPhotoEffectiveList call. The constructor sets that path, and
 * callers choose a draw type code, an order string and the page number and size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectAiDrawPhotoEffectiveList extends BaseHttpRequestEntity {

    public Network_SelectAiDrawPhotoEffectiveList() {
        setMsgCode("/auth/V1.8.7/aiDraw/selectAiDrawPhotoEffectiveList");
    }

    /**
     * These four fields match Network_SelectAiDrawPhotoList one for one; the two classes differ
     * only in the message code their constructors set.
     */
    private int drawType;
    /**
     * order is the only object field here and stays null until it is set; the three ints start at
     * 0.
     */
    private String order;
    private int pageNum;
    private int pageSize;

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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
