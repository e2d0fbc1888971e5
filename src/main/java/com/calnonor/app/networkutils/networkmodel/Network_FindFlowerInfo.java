/*
 * Request with no fields; its constructor only assigns its fixed message code path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindFlowerInfo  extends BaseHttpRequestEntity {
    public Network_FindFlowerInfo() {
        this.setMsgCode("/auth/V1.8.6/avatar/findFlowerInfo");
    }
}
