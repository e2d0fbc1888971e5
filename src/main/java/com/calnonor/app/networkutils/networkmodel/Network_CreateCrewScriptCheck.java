/*
 * Holds one crew id for the createCrewScriptCheck message code set in the constructor. The id is a
 * nullable Long and starts as null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CreateCrewScriptCheck extends BaseHttpRequestEntity {
    //营地clubId
    private Long avatarCrewId;
    public Network_CreateCrewScriptCheck(){
        this.setMsgCode("/auth/V1.9.3/avatarCrewScript/createCrewScriptCheck");
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }
}
