/*
 * Request that carries a single event id, with its message code path fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindEventAttr extends BaseHttpRequestEntity {

    /**
     * 虚拟形象属性事件值ID
     */
    private Long avatarEventId;

    /**
     * The id field has no initializer, so as a boxed Long it stays null until setAvatarEventId is
     * called.
     */
    public Network_FindEventAttr() {
        this.setMsgCode("/auth/V1.8.5/avatarEvent/findEventAttr");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }
}
