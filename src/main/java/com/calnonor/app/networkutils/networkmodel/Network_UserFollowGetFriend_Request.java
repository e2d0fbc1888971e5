/*
 * Request entity for the getFriend path, which its constructor sets as the message code. Callers
 * set a page number and a primitive user id, and both read 0 until they are set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UserFollowGetFriend_Request extends BaseHttpRequestEntity {

    public Network_UserFollowGetFriend_Request() {
        setMsgCode("/auth/v1.6.5/userFollow/getFriend");
    }

    private int pageNum;
    private long userId;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
