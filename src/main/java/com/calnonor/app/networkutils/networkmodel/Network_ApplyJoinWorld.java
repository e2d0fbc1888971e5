/*
 * Request entity holding one world ID as a primitive long, which is 0 until setAvatarWorldId is
 * called; the constructor fixes the path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ApplyJoinWorld extends BaseHttpRequestEntity {

    private long avatarWorldId;

    public Network_ApplyJoinWorld() {
        setMsgCode("/auth/V1.8.5/avatarWorld/applyJoinWorld");
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
