/*
 * Builds the request for a crew's shared roles: the constructor sets an auth V1.9.3
 * avatarCrewScript path, and avatarCrewId picks the crew.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 选择共享角色
 */
public class Network_SelectCrewShareRoleList extends BaseHttpRequestEntity {
    public Network_SelectCrewShareRoleList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectCrewShareRoleList");
    }

    /**
     * This is a boxed Long, so it stays null until setAvatarCrewId is called.
     */
    private Long avatarCrewId;

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }
}
