/*
 * Request body for a world query: the constructor sets the auth endpoint path, avatarWorldId is a
 * primitive that defaults to 0, and findRoleId is a boxed Long left null unless setFindRoleId is
 * called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindWorldAll extends BaseHttpRequestEntity {


    /***世界id*/
    private long avatarWorldId;


    /***负责人数字人id*/
    private Long findRoleId;


    public Network_FindWorldAll() {
        setMsgCode("/auth/V1.8.3/avatarWorld/findWorldAll");
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getFindRoleId() {
        return findRoleId;
    }

    public void setFindRoleId(Long findRoleId) {
        this.findRoleId = findRoleId;
    }
}
