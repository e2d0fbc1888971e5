/*
 * Request entity carrying one target avatar role id; its constructor sets the inherited message
 * code to the touch-head-by-AI-chat path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TouchHeadByAiChat extends BaseHttpRequestEntity {

    /**
     * A primitive long, so it reads 0 until setToAvatarRoleId is called.
     */
    private long toAvatarRoleId;

    public Network_TouchHeadByAiChat (){
        setMsgCode("/auth/V1.8.8/avatar/touchHeadByAiChat");
    }

    public long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }
}
