/*
 * Request entity for the replyJoinWorld call. The constructor sets that path, and callers pass the
 * join application id together with two int codes, result and type.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReplyJoinWorld extends BaseHttpRequestEntity {

    public Network_ReplyJoinWorld() {
        setMsgCode("/auth/V1.8.5/avatarWorld/replyJoinWorld");
    }

    /**
     * Boxed Long, so it is null until it is set, while result and type are primitive ints that
     * start at 0.
     */
    private Long avatarWorldApplyId;
    private int result;
    private int type;

    public Long getAvatarWorldApplyId() {
        return avatarWorldApplyId;
    }

    public void setAvatarWorldApplyId(Long avatarWorldApplyId) {
        this.avatarWorldApplyId = avatarWorldApplyId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
