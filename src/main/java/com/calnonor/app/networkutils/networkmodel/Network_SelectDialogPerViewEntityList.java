/*
 * Builds a request for an event's dialog list; the constructor sets the auth V1.8.5 avatarEvent
 * selectEventDialogList path, and a role id, a target event id and a parent dialog id narrow it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDialogPerViewEntityList extends BaseHttpRequestEntity {
    public Network_SelectDialogPerViewEntityList(){
        setMsgCode("/auth/V1.8.5/avatarEvent/selectEventDialogList");
    }

    /**
     * All three ids are boxed Longs, so each stays null until its setter is called.
     */
    private Long avatarRoleId;

    private Long targetEventId;

    private Long parentDialogId;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getTargetEventId() {
        return targetEventId;
    }

    public void setTargetEventId(Long targetEventId) {
        this.targetEventId = targetEventId;
    }


    /**
     * The parent dialog id is stored and returned unchanged; this class gives null no special
     * meaning.
     */
    public Long getParentDialogId() {
        return parentDialogId;
    }

    public void setParentDialogId(Long parentDialogId) {
        this.parentDialogId = parentDialogId;
    }
}
