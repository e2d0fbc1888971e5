/*
 * Request body that applies for authorization on one person model, keyed by a primitive long that
 * reads 0 until set; the message code is the v1.0.0 userEmpower/addList path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

// 1.0.0    申请授权
public class Network_requestAuthorization_Request extends BaseHttpRequestEntity {

    // 模型ID
    private long personModelId;

    public Network_requestAuthorization_Request() {
        setMsgCode("/auth/v1.0.0/userEmpower/addList");
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }
}
