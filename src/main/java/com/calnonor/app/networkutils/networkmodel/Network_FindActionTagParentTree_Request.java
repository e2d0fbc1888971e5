/*
 * Asks for the parent tree of one action tag. Its only field is an int tag id that reads 0 until
 * set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindActionTagParentTree_Request extends BaseHttpRequestEntity {

    public Network_FindActionTagParentTree_Request() {
        setMsgCode("/auth/v1.0.0/actionTag/findParentTree");
    }

    private int tagId;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
