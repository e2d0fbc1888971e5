/*
 * Paged request for the selectAvatarBackpackList call. The constructor sets that path, and callers
 * set the page number and page size plus a prop type that can be left null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectAvatarBackpackList extends BaseHttpRequestEntity {

    public Network_SelectAvatarBackpackList() {
        setMsgCode("/auth/V1.9.0/prop/selectAvatarBackpackList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Boxed Integer, so it is null until it is set; the paging ints cannot be null and start at 0.
     */
    private Integer propType;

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

    public Integer getPropType() {
        return propType;
    }

    public void setPropType(Integer propType) {
        this.propType = propType;
    }
}
