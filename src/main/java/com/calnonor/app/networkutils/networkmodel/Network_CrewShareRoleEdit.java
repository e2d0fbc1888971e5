/*
 * Adds or removes one shared role in a crew under the crewShareRoleEdit message code, with opFlag
 * choosing the operation. The crew id, role id and crew share-role id are nullable Longs that stay
 * null until their setters run, and none of the setters checks the others.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CrewShareRoleEdit extends BaseHttpRequestEntity {
    //0-删除 1-增加
    private Integer opFlag;
    //营地id
    private Long avatarCrewId;
    //avatarRoleId
    private Long avatarRoleId;
    //营地分享角色id
    private Long avatarCrewShareRoleId;

    public Network_CrewShareRoleEdit(){
        this.setMsgCode("/auth/V1.9.3/avatarCrewScript/crewShareRoleEdit");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarCrewShareRoleId() {
        return avatarCrewShareRoleId;
    }

    public void setAvatarCrewShareRoleId(Long avatarCrewShareRoleId) {
        this.avatarCrewShareRoleId = avatarCrewShareRoleId;
    }
}
