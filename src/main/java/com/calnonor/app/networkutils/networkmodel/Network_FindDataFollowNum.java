/*
 * Field-less request whose constructor sets the message code to the findDataUnreadNum path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindDataFollowNum extends BaseHttpRequestEntity {

    public Network_FindDataFollowNum(){
        setMsgCode("/auth/V1.9.0/avatar/findDataUnreadNum");
    }
}
