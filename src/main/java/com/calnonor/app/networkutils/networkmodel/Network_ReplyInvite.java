/*
 * Request for replying to a follow invite: the constructor sets the path, and callers set the
 * invite id and a result.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReplyInvite extends BaseHttpRequestEntity {
    private long userFollowInviteId;
    /**
     * Boxed Integer, so it is null, not 0, until setResult runs.
     */
    private Integer result;

    public Network_ReplyInvite() {
        setMsgCode("/auth/v1.8.5/userFollow/replyInvite");
    }

    public long getUserFollowInviteId() {
        return userFollowInviteId;
    }

    public void setUserFollowInviteId(long userFollowInviteId) {
        this.userFollowInviteId = userFollowInviteId;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
