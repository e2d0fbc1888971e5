/*
 * Request entity asking for the latest Android version: the constructor sets a message code under
 * an open path rather than an auth path, and the caller supplies the version number as a string.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LastAndroidVersion extends BaseHttpRequestEntity {

    public Network_LastAndroidVersion(){
        this.setMsgCode("/open/V1.8.4/appPublishVersion/lastAndroidVersion");
    }

    private String versionNo;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
