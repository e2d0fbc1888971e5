/*
 * Request for the first home-page role, keyed by a user id, under a path beginning with /open/
 * that the constructor sets.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查询首页首个虚拟形象
 */
public class Network_FindHomeRole extends BaseHttpRequestEntity {

    /**
     * Boxed Long, so it stays null until setUserId is called.
     */
    private Long userId;

    public Network_FindHomeRole() {
        this.setMsgCode("/open/V1.8.3/avatarWorld/findHomeRole");
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
