/*
 * Request body for visiting another role's event, carrying the place id, the acting role id, the
 * visited role id and the event entity id; the constructor fixes the message code to the V1.8.5
 * avatarEvent/visitRoleEvent path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.8.5    访问角色事件
public class Network_VisitRoleEvent extends BaseHttpRequestEntity {

   /**
    * All four ids are boxed Longs, so any id left unset stays null and its getter returns null;
    * unboxing that value into a long throws a NullPointerException.
    */
   private Long avatarPlaceId,avatarRoleId,visitAvatarRoleId,visitEventEntityId;

    public Network_VisitRoleEvent() {
        setMsgCode("/auth/V1.8.5/avatarEvent/visitRoleEvent");
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getVisitAvatarRoleId() {
        return visitAvatarRoleId;
    }

    public void setVisitAvatarRoleId(Long visitAvatarRoleId) {
        this.visitAvatarRoleId = visitAvatarRoleId;
    }

    public Long getVisitEventEntityId() {
        return visitEventEntityId;
    }

    public void setVisitEventEntityId(Long visitEventEntityId) {
        this.visitEventEntityId = visitEventEntityId;
    }
}
