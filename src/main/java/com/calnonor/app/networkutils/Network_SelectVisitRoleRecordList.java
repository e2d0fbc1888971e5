/*
 * Request entity with no fields of its own; constructing it only sets the
 * selectVisitRoleRecordList path as message code.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVisitRoleRecordList extends BaseHttpRequestEntity {

    public Network_SelectVisitRoleRecordList() {
        setMsgCode("/auth/V1.8.8/avatar/selectVisitRoleRecordList");
    }
}
