/*
 * Request entity for the default selfie action lookup, combining a role id and a selfie type with
 * the message code the constructor assigns.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**自拍-动作-查询默认设定**/
public class Network_FindSelfieActionDefault extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    /**
     * This is a primitive int, so selfieType reads as 0 when unset, while avatarRoleId is a boxed
     * Long and reads as null.
     */
    private int  selfieType;
    public Network_FindSelfieActionDefault() {
        super();
        setMsgCode("/auth/V1.9.0/avatar/findSelfieActionDefault");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getSelfieType() {
        return selfieType;
    }

    public void setSelfieType(int selfieType) {
        this.selfieType = selfieType;
    }
}
