/*
 * Builds the request for a crew's role dropdown: the constructor sets an auth V1.9.3
 * avatarCrewScript path, and avatarCrewId picks the crew.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 剧组选择角色下拉
 */
public class Network_SelectCrewSelRoleList extends BaseHttpRequestEntity {

    public Network_SelectCrewSelRoleList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectCrewSelRoleList");
    }

    /**
     * This has the same shape as the crew place request's field: a boxed Long that stays null
     * until set.
     */
    private Long avatarCrewId;

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }
}
