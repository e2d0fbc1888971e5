/*
 * Request visiting an interview event. The constructor sets the path, and the caller supplies the
 * role's event id, a boxed Long that is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VisitInterviewEvent extends BaseHttpRequestEntity {

    private Long avatarEventId;// 	数字人经历事件ID

    public Network_VisitInterviewEvent() {
        setMsgCode("/auth/V1.8.6/avatarEvent/visitInterviewEvent");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
