/*
 * Request with no fields whose constructor only sets its fixed message code path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindFirstData extends BaseHttpRequestEntity {

    public Network_FindFirstData() {
        setMsgCode("/auth/V1.9.1/commonConfig/findFirstData");
    }
}
