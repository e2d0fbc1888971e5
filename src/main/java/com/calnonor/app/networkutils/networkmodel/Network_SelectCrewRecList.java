/*
 * Request entity with no fields of its own; the constructor only sets the selectCrewRecList
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectCrewRecList extends BaseHttpRequestEntity {

    public Network_SelectCrewRecList() {
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectCrewRecList");
    }
}
