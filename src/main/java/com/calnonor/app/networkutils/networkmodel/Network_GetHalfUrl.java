/*
 * Request with no fields of its own: the constructor only sets the getHalfUrl auth endpoint path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetHalfUrl extends BaseHttpRequestEntity {


    public Network_GetHalfUrl() {
        setMsgCode("/auth/V1.8.4/avatar/getHalfUrl");
    }
}
