/*
 * Request entity with no fields; the constructor only sets the message code to the
 * getSystemTimeMillis path.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetSystemTimeMillis extends BaseHttpRequestEntity {
    public Network_GetSystemTimeMillis() {
        this.setMsgCode("/open/V1.8.3/avatarChannel/getSystemTimeMillis");
    }
}
