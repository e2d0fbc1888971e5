/*
 * Carries no parameters of its own; the constructor only sets the open V1.8.4 drama style list
 * path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaStyleList extends BaseHttpRequestEntity {
    public Network_SelectDramaStyleList(){
        setMsgCode("/open/V1.8.4/avatarDrama/selectDramaStyleList");
    }
}
