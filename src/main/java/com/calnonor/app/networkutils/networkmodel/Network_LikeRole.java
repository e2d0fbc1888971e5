/*
 * Request entity for liking one role: the constructor fixes the message code, and the liked role
 * id is a Long that stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LikeRole extends BaseHttpRequestEntity {
    public Network_LikeRole(){
        this.setMsgCode("/auth/V1.8.6/avatar/likeRole");
    }

    private Long likedRoleId;
    public Long getLikedRoleId() {
        return likedRoleId;
    }

    public void setLikedRoleId(Long likedRoleId) {
        this.likedRoleId = likedRoleId;
    }
}
