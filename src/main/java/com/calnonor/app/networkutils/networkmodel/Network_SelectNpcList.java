/*
 * Request model holding one primitive event id; the constructor fixes an /auth path as the
 * inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectNpcList extends BaseHttpRequestEntity {
    /**
     * 事件id
     * avatarEventId : long
     */

    private long avatarEventId;

    /**
     * Returns 0 if setAvatarEventId was never called.
     */
    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public Network_SelectNpcList() {
        setMsgCode("/auth/V1.8.5/avatarEvent/selectNpcList");
    }
}
