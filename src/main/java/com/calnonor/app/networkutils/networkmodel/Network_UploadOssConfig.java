/*
 * Fieldless request entity whose constructor sets the inherited message code to the get-OSS-config
 * path under /open.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UploadOssConfig extends BaseHttpRequestEntity {

    public Network_UploadOssConfig() {
        setMsgCode("/open/v1.8.2/getOssConfig");
    }
}
