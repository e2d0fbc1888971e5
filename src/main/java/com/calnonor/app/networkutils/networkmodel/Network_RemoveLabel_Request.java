/*
 * Request for deleting one user label, named by userLabelId; the constructor sets its path through
 * setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RemoveLabel_Request extends BaseHttpRequestEntity {

    /**
     * Defaults to 0 until set.
     */
    private long userLabelId;

    public Network_RemoveLabel_Request() {
        setMsgCode("/auth/v1.0.0/userLabel/delete");
    }

    public long getUserLabelId() {
        return userLabelId;
    }

    public void setUserLabelId(long userLabelId) {
        this.userLabelId = userLabelId;
    }
}
