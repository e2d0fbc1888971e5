/*
 * Builds the request for the child tabs under a given parent action tab; the constructor sets an
 * auth V1.8.8 path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectChildActionTabList extends BaseHttpRequestEntity {
    /**
     * 父标签id
     */
    private long parentTabId;

    /**
     * This returns 0 if the parent tab id was never set, because the field is a primitive long and
     * can't be null.
     */
    public long getParentTabId() {
        return parentTabId;
    }

    public void setParentTabId(long parentTabId) {
        this.parentTabId = parentTabId;
    }

    public Network_SelectChildActionTabList(){
        setMsgCode("/auth/V1.8.8/action/selectChildActionTabList");
    }
}
