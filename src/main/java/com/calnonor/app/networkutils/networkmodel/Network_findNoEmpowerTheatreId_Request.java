/*
 * Request body that looks up entries without empowerment for one person model, keyed by a
 * primitive long that reads 0 until set; the message code is the v1.1.5 userEmpower/findNoEmpower
 * path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

// 1.1.5
public class Network_findNoEmpowerTheatreId_Request extends BaseHttpRequestEntity {

    // 模型ID
    private long personModelId;

    public Network_findNoEmpowerTheatreId_Request() {
        setMsgCode("/auth/v1.1.5/userEmpower/findNoEmpower");
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }
}
