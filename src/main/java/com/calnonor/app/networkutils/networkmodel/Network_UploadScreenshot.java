/*
 * Request object for uploading a role's stand screenshot. The constructor sets the endpoint path
 * as the message code, and the caller fills in the role id and the version number.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UploadScreenshot extends BaseHttpRequestEntity {
    /**
     * Both fields are primitive longs, so any left unset read as 0, never null.
     */
    private long avatarRoleId;//	主角数字人id
    private long versionNum;//	版本号

    public Network_UploadScreenshot() {
        setMsgCode("/auth/V1.8.9/avatar/uploadStandScreenshot");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(long versionNum) {
        this.versionNum = versionNum;
    }
}
