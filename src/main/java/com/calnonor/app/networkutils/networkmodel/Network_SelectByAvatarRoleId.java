/*
 * Request model for the home page data of one avatar role, keyed by a boxed Long role ID that
 * stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 主页数字人相关资料
 */
public class Network_SelectByAvatarRoleId extends BaseHttpRequestEntity {
    // 虚拟形象ID
    private Long avatarRoleId;

     {
        setMsgCode("/auth/V1.8.3/avatar/selectByAvatarRoleId");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
