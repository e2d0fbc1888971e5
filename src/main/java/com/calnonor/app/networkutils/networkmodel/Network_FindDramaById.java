/*
 * Request fetching one drama by id under an /open path; the boxed drama id stays null until
 * setAvatarDramaId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindDramaById extends BaseHttpRequestEntity {

    private Long avatarDramaId;

    public Network_FindDramaById(){
        setMsgCode("/open/V1.8.4/avatarDrama/findDramaById");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }
}
