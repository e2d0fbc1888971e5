/*
 * Builds the request for a crew's shared places: the constructor sets an auth V1.9.3
 * avatarCrewScript path, and avatarCrewId picks the crew.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 选择共享点位
 */
public class Network_SelectCrewSharePlaceList extends BaseHttpRequestEntity {
    public Network_SelectCrewSharePlaceList(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/selectCrewSharePlaceList");
    }

    /**
     * This is a boxed Long, so a request built without calling the setter carries a null crew id.
     */
    private Long avatarCrewId;

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }
}
