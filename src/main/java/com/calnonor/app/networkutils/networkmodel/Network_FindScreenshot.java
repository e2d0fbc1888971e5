/*
 * Request entity whose constructor sets the stand screenshot message code; avatarRoleId is a
 * primitive long, so an instance that is never given an id carries 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询代表图**/
public class Network_FindScreenshot extends BaseHttpRequestEntity {
    private long avatarRoleId;
    public Network_FindScreenshot() {
        super();
        setMsgCode("/auth/V1.8.9/avatar/findStandScreenshot");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
