/*
 * Request entity for the role world list call; its one parameter is findRoleId, a boxed Long left
 * null unless set, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindRoleWorldList extends BaseHttpRequestEntity {

    private Long findRoleId;

    public Network_FindRoleWorldList() {
        super();
        setMsgCode("/auth/V1.8.6/avatar/findRoleWorldList");
    }

    public Long getFindRoleId() {
        return findRoleId;
    }

    public void setFindRoleId(Long findRoleId) {
        this.findRoleId = findRoleId;
    }
}
