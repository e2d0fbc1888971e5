/*
 * Request body carrying one world-apply id for the endpoint that returns the reply result of that
 * application: the constructor sets the path, and the id is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindWorldUserStatus extends BaseHttpRequestEntity {


    /***世界申请id*/
    private long avatarWorldApplyId;



    public Network_FindWorldUserStatus() {
        setMsgCode("/auth/V1.8.3/avatarWorld/findReplyResult");
    }

    public long getAvatarWorldApplyId() {
        return avatarWorldApplyId;
    }

    public void setAvatarWorldApplyId(long avatarWorldApplyId) {
        this.avatarWorldApplyId = avatarWorldApplyId;
    }
}
