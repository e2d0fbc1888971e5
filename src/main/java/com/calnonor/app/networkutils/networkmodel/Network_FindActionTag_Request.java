/*
 * Request for the children of one action tag; the primitive tagId is zero until set and is sent
 * under the find-children message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindActionTag_Request extends BaseHttpRequestEntity {
    private long tagId;

    public Network_FindActionTag_Request() {
        setMsgCode("/auth/v1.0.0/actionTag/findChildren");
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
}
