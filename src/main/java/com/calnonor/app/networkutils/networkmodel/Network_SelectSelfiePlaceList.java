/*
 * A fieldless request entity; constructing it only sets the inherited message code to the
 * selfie-place path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectSelfiePlaceList extends BaseHttpRequestEntity {
    public Network_SelectSelfiePlaceList(){
        setMsgCode("/auth/V1.9.0/avatar/selectSelfiePlaceList");
    }
}
