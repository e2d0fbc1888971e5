/*
 * Builds the request for a crew's selectable places: the constructor sets an auth V1.9.3
 * avatarCrewScript path, and avatarCrewId picks the crew.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 选择剧组具体点位
 */
public class Network_SelectCrewSelPlaceList extends BaseHttpRequestEntity {
    public Network_SelectCrewSelPlaceList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectCrewSelPlaceList");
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
