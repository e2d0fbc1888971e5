/*
 * Carries no parameters; the constructor only sets the open V1.9.0 sticker selectFilterList path
 * as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectFilterList extends BaseHttpRequestEntity {
    public Network_SelectFilterList(){
        setMsgCode("/open/V1.9.0/sticker/selectFilterList");
    }
}
