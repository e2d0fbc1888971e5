/*
 * Request for the action tag tree, sending one numeric tag id under the tag-tree message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindActionTagTree_Request extends BaseHttpRequestEntity {

    /**
     * 如果为空，默认查找默认标签
     *
     */
    private long tagId;

    public Network_FindActionTagTree_Request() {
        // Zero is the same value a long field gets by default; being primitive, tagId can never be
        // null.
        this.tagId = 0;
        setMsgCode("/auth/v1.0.0/actionTag/findTagTree");
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
}
