/*
 * Request with no fields; its constructor only sets the message code to the V1.8.0
 * piaRoom/backRoom path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_backRoom extends BaseHttpRequestEntity {
    public Network_backRoom() {
        setMsgCode("/auth/V1.8.0/piaRoom/backRoom");
    }
}
