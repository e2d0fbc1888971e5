/*
 * Carries no parameters of its own; the constructor only sets the auth V1.9.1 avatar
 * selectEventDialogPlaceList path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventDialogPlaceList extends BaseHttpRequestEntity {
    public Network_SelectEventDialogPlaceList(){
        setMsgCode("/auth/V1.9.1/avatar/selectEventDialogPlaceList");
    }
}
