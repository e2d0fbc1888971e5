/*
 * Holds a flag, one script id and a list of crew ids for a request. The constructor sets the
 * inherited message code, and callers fill each field through its setter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_SelectScriptSelRoleList  extends BaseHttpRequestEntity {

    private Integer flag;
    private Long avatarScriptId;
    /**
     * It begins as an empty mutable list, so ids can be added through the getter.
     * setAvatarCrewIdList stores the caller's list reference instead of copying it.
     */
    private List<Long> avatarCrewIdList = new ArrayList<>();

    public Network_SelectScriptSelRoleList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectScriptSelRoleList");
    }
    public Integer getFlag() {
        return flag;
    }
    public void setFlag(Integer flag) {
        this.flag = flag;
    }
    public Long getAvatarScriptId() {
        return avatarScriptId;
    }
    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }
    public List<Long> getAvatarCrewIdList() {
        return avatarCrewIdList;
    }
    public void setAvatarCrewIdList(List<Long> avatarCrewIdList) {
        this.avatarCrewIdList = avatarCrewIdList;
    }
}
