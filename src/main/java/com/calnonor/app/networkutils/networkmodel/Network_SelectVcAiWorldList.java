/*
 * Holds a target role id for a request; the constructor sets the inherited message code, and
 * toAvatarRoleId, a boxed Long, stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectVcAiWorldList extends BaseHttpRequestEntity {
    private Long toAvatarRoleId;
    public Network_SelectVcAiWorldList(){
        setMsgCode("/auth/V1.9.3/aiWorldGame/selectVcAiWorldList");
    }
    public Long getToAvatarRoleId() {
        return toAvatarRoleId;
    }
    public void setToAvatarRoleId(Long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }
}
