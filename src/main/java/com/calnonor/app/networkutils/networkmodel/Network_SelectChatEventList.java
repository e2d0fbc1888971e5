/*
 * Builds the chat event list request: the constructor sets an auth V1.8.3 path as the message
 * code, and three optional values narrow the query: a sub type, a role id and a target role id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectChatEventList extends BaseHttpRequestEntity {
    public Network_SelectChatEventList(){
        setMsgCode("/auth/V1.8.3/avatar/selectChatEventList");
    }

    /**
     * All three fields are boxed types, so each one stays null until its setter is called, and
     * nothing here forces any of them to be set.
     */
    private Integer subType;

    private Long avatarRoleId;

    private Long targetAvatarRoleId;

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getTargetAvatarRoleId() {
        return targetAvatarRoleId;
    }

    public void setTargetAvatarRoleId(Long targetAvatarRoleId) {
        this.targetAvatarRoleId = targetAvatarRoleId;
    }
}
