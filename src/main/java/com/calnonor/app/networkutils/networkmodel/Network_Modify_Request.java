/*
 * Carries a play id and a delete flag for the play modify call, whose path the constructor passes
 * to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Modify_Request extends BaseHttpRequestEntity {

    /**
     * 删除状态（0否，1是）
     */
    private int isDelete;

    /**
     * 集id
     */
    private long playId;

    public Network_Modify_Request() {
        setMsgCode("/auth/v1.3.8/play/modify");
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Both fields are primitives, so a fresh instance reads playId 0 and isDelete 0, and 0 is the
     * "no" value in its comment.
     */
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }
}
