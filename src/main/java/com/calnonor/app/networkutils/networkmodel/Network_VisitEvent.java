/*
 * Request recording a visit by one role to an event of another. The constructor sets the path, and
 * the caller supplies the visitor role id, the visited role id and the event id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VisitEvent extends BaseHttpRequestEntity {
    /**
     * All three ids are primitive longs, so any left unset stay 0; nothing here checks that
     * visitor and visited differ.
     */
    private long avatarRoleId;// 访问者数字人ID
    private long visitAvatarRoleId;// 被访数字人ID
    private long visitEventEntityId;// 经历ID

    public Network_VisitEvent() {
        setMsgCode("/auth/V1.8.3/avatar/visitEvent");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getVisitAvatarRoleId() {
        return visitAvatarRoleId;
    }

    public void setVisitAvatarRoleId(long visitAvatarRoleId) {
        this.visitAvatarRoleId = visitAvatarRoleId;
    }

    public long getVisitEventEntityId() {
        return visitEventEntityId;
    }

    public void setVisitEventEntityId(long visitEventEntityId) {
        this.visitEventEntityId = visitEventEntityId;
    }
}
