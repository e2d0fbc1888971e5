/*
 * Has no fields; its constructor only sets the getUploadAccessKeyForMobile path through
 * setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OSS_GetUploadAccessKeyForMobile_Request extends BaseHttpRequestEntity {

    public Network_OSS_GetUploadAccessKeyForMobile_Request() {
        setMsgCode("/auth/v1.0.0/getUploadAccessKeyForMobile");
    }
}
