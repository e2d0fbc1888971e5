/*
 * Request model with no parameters whose constructor sets a place-list message path under
 * avatarEvent.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPlaceList extends BaseHttpRequestEntity {

    public Network_SelectPlaceList(){
        this.setMsgCode("/auth/V1.8.5/avatarEvent/selectEventPlaceList");
    }
}
