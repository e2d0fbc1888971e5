/*
 * A fieldless request entity; its constructor only sets the inherited message code to the unread
 * passive-event path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUnReadPassiveEventList extends BaseHttpRequestEntity {

    public Network_SelectUnReadPassiveEventList(){
        setMsgCode("/auth/V1.5.10/interaction/selectUnReadPassiveEventList");
    }
}
