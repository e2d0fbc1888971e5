/*
 * Request body for a beach channel match with a role id, a priorityList and a setList; unlike
 * Network_MatchBarChannel it has no sex or likeList field.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_MatchBeachChannel extends BaseHttpRequestEntity {

    public Network_MatchBeachChannel() {
        setMsgCode("/auth/V1.8.3/avatarChannel/matchBeachChannel");
    }

    private long avatarRoleId;
    /**
     * List references are held as passed in and stay null if their setters are never called.
     */
    private List<Integer> priorityList;
    private List<Integer> setList;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Integer> getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(List<Integer> priorityList) {
        this.priorityList = priorityList;
    }

    public List<Integer> getSetList() {
        return setList;
    }

    public void setSetList(List<Integer> setList) {
        this.setList = setList;
    }
}
