/*
 * Request parameters keyed by avatarRoleId and userId; the constructor sets the findRoleWish
 * endpoint path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRoleWishList extends BaseHttpRequestEntity {

    public Network_SelectRoleWishList() {
        setMsgCode("/open/V1.9.1/avatar/findRoleWish");
    }

    /**
     * Both ids are primitive longs and read 0 until their setters run.
     */
    private long avatarRoleId;
    private long userId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
