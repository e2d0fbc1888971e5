/*
 * Request model for the role list of one AI world, identified by avatarAiWorldId, which stays null
 * until set; the endpoint path is stored on construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 角色列表
 */
public class Network_SelectAiWorldRoleList extends BaseHttpRequestEntity {

    //用户Ai世界关系ID
    private Long avatarAiWorldId;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldRoleList");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }
}
