/*
 * Request that urges an event for the role that owns a work. The constructor sets the path, and
 * the caller supplies only the urged role id, which is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UrgeEvent extends BaseHttpRequestEntity {
    private Long urgedRoleId;// 被催人作品所属数字人ID

    public Network_UrgeEvent() {
        setMsgCode("/auth/V1.9.3/avatarEvent/urgeEvent");
    }

    public Long getUrgedRoleId() {
        return urgedRoleId;
    }

    public void setUrgedRoleId(Long urgedRoleId) {
        this.urgedRoleId = urgedRoleId;
    }
}
