/*
 * Request with no fields of its own; its constructor only sets the message code to the V1.9.3
 * avatar/findDataUnreadNum path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.9.3    发现中未读数量
public class Network_findDataUnreadNum extends BaseHttpRequestEntity {


    public Network_findDataUnreadNum() {
        setMsgCode("/auth/V1.9.3/avatar/findDataUnreadNum");
    }

}
