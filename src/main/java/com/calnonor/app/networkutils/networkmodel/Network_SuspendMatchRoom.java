/*
 * Request entity with no fields of its own; the constructor only fixes the suspend-match-room
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SuspendMatchRoom extends BaseHttpRequestEntity {

    public Network_SuspendMatchRoom(){
        setMsgCode("/auth/V1.8.0/piaRoom/suspendMatchRoom");
    }
}
