/*
 * Request model for the detail list of one action tab, carrying the tab ID and a sub type filter
 * alongside the endpoint path stored at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 行为分类列表
 */
public class Network_SelectActionTabDetailList extends BaseHttpRequestEntity {

    //行为分类ID
    private long tabId;

    //行为类型：0全部，1舞蹈，2播报
    private Integer subType;

     {
        setMsgCode("/auth/V1.8.8/action/selectActionTabDetailList");
    }

    public long getTabId() {
        return tabId;
    }

    public void setTabId(long tabId) {
        this.tabId = tabId;
    }

    /**
     * subType is boxed, so it can be null, which is distinct from 0, the all value in the field
     * comment.
     */
    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }
}
