/*
 * A request object with no parameters whose only work is setting its fixed message code at
 * construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingFindUserLocation extends BaseHttpRequestEntity {

    public Network_ModellingFindUserLocation() {
        setMsgCode("/auth/V1.8.3/commonConfig/findUserLocation");
    }
}
