/*
 * Paged request for the prop backpack list, narrowed by propType; the constructor sets the
 * endpoint path as the message code, and setters fill the three ints.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPropBackpackList extends BaseHttpRequestEntity {

    public Network_SelectPropBackpackList() {
        setMsgCode("/auth/V1.7.1/prop/selectPropBackpackList");
    }

    private int pageNum;
    private int pageSize;
    /**
     * Defaults to 0 when setPropType is not called; this class does not define what each code
     * means.
     */
    private int propType;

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

    public int getPropType() {
        return propType;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }
}
