/*
 * Request on one avatar crew script, sent to the rmScript path set in the constructor, with the
 * script id and an operation flag.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RmScript extends BaseHttpRequestEntity {

    private Long avatarScriptId;
    /**
     * Nullable Integer; no default is set here.
     */
    private Integer opFlag;

    public Network_RmScript() {
        setMsgCode("/auth/V1.9.3/avatarCrewScript/rmScript");
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }
}
