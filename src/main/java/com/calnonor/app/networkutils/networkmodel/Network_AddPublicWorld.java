/*
 * Holds the role id and the public world id for an add-public-world call, and the constructor
 * fixes the message code. Both ids are primitive longs, so an unset one reads as 0 rather than
 * null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述:添加公用世界观(点赞)
 */
public class Network_AddPublicWorld extends BaseHttpRequestEntity {

    private long avatarRoleId; //	Long	所属用户的主角色ID
    private long avatarWorldId; //	Long	公用世界ID

    public Network_AddPublicWorld() {
        setMsgCode("/auth/V1.8.3/avatarWorld/addPublicWorld");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
