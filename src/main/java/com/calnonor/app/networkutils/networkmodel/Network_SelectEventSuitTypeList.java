/*
 * Builds the event suit type list request: the constructor sets an auth V1.9.1 avatarEvent path,
 * and avatarEventId picks the event.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventSuitTypeList extends BaseHttpRequestEntity {
    public Network_SelectEventSuitTypeList(){
        setMsgCode("/auth/V1.9.1/avatarEvent/selectEventSuitTypeList");
    }

    /**
     * This is a boxed Long, so it stays null until set.
     */
    private Long avatarEventId;

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
