/*
 * Pairs a role id with an event type for a request; the constructor sets the inherited message
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectTemplateEventList extends BaseHttpRequestEntity {

    /**
     * The fields declared below have no initializers, so their place in the source does not
     * matter: both are null when this constructor finishes.
     */
    public Network_SelectTemplateEventList(){
        setMsgCode("/auth/V1.8.5/avatarEvent/selectTemplateEventList");
    }

    //角色id
    private Long avatarRoleId;
    //角色事件类型
    private Integer eventType;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }
}
