/*
 * Request body for one role's detail within a world: the constructor sets the findWorldRoleDetail
 * auth path, the world id is a primitive that defaults to 0, and findAvatarRoleId is a boxed Long
 * that stays null until it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindWorldUserDetail extends BaseHttpRequestEntity {


    /***世界id*/
    private long avatarWorldId;

    /***查看的数字人id*/
    private Long findAvatarRoleId;



    public Network_FindWorldUserDetail() {
        setMsgCode("/auth/V1.8.5/avatarWorld/findWorldRoleDetail");
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getFindAvatarRoleId() {
        return findAvatarRoleId;
    }

    public void setFindAvatarRoleId(Long findAvatarRoleId) {
        this.findAvatarRoleId = findAvatarRoleId;
    }
}
