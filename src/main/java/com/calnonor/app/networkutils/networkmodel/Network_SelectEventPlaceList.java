/*
 * Builds the event place list request: the constructor sets an auth V1.8.6 avatarEvent path, and
 * placeType is the one optional parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventPlaceList extends BaseHttpRequestEntity {
    public Network_SelectEventPlaceList(){
        setMsgCode("/auth/V1.8.6/avatarEvent/selectEventPlaceList");
    }

    /**
     * This is a boxed Integer, so the place type stays null until set.
     */
    private Integer placeType;

    public Integer getPlaceType() {
        return placeType;
    }

    public void setPlaceType(Integer placeType) {
        this.placeType = placeType;
    }
}
